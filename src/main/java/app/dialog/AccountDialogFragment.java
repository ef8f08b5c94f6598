package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import io.noties.markwon.Markwon;
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin;
import androidx.fragment.app.DialogFragment;

import quarelia.gvision.lite.v3.App;
import quarelia.gvision.lite.v3.R;

import app.ui.databinding.AccountDialogBinding;

import app.ui.listeners.AccountCloseListener;
import app.ui.listeners.MenuClickListener;

import quarelia.gvision.lite.v3.model.LicenseInfo;

import app.extras.AesCipher;
import app.extras.DeviceIdStore;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AccountDialogFragment extends DialogFragment {

    public final DeviceIdStore helper = new DeviceIdStore();

    public Context context;
    public AccountDialogBinding binding;
    public Markwon markwon;

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // The dialog is as wide as its
                // content and fills the screen height.
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        this.context = this.requireContext();

        // Init markwon
        this.markwon = Markwon.builder(this.context).usePlugin(StrikethroughPlugin.create()).build();
        /* Off: inlined copy of the Markwon builder (package-private library internals under minified names);
         * the line above builds it with the public API (the core plugin and p7.c_2, the strikethrough plugin).
        final ArrayList<l7.g_2> plugins = new ArrayList<>(3);
        final TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
        plugins.add(new m7.p_2());
        plugins.add(new p7.c_2());
        // This can only throw if the plugin additions above are removed.
        if (plugins.isEmpty()) {
            throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
        }

        // Order the plugins, with m7.p_2 plugins first
        final ArrayList<l7.g_2> ordered = new ArrayList<>(plugins.size());
        final HashSet<l7.g_2> visiting = new HashSet<>(3);
        for (final l7.g_2 plugin : plugins) {
            // Each plugin is placed once. A plugin met again while it is still in visiting means
            // it depends on itself, and that throws.
            if (ordered.contains(plugin)) {
                continue;
            }
            if (visiting.contains(plugin)) {
                throw new IllegalStateException("Cyclic dependency chain found: " + visiting);
            }
            visiting.add(plugin);
            plugin.h();
            visiting.remove(plugin);
            if (!ordered.contains(plugin)) {
                if (m7.p_2.class.isAssignableFrom(plugin.getClass())) {
                    // m7.p_2 plugins go to the front, so they are configured before the plugins
                    // that follow.
                    ordered.add(0, plugin);
                } else {
                    ordered.add(plugin);
                }
            }
        }

        final nb.c_2.a_2 parserBuilder = new nb.c_2.a_2();
        float density = this.context.getResources().getDisplayMetrics().density;
        m7.r_2.a_2 imageBuilder = new m7.r_2.a_2();
        // Each dp value is rounded to the nearest pixel. At density 2.0 the results are 16, 48, 8
        // and 2 px.
        imageBuilder.d = (int) (8 * density + 0.5F);
        imageBuilder.a = (int) (24 * density + 0.5F);
        int base = (int) (4 * density + 0.5F);
        imageBuilder.b = base;
        base = (int) (1 * density + 0.5F);
        imageBuilder.c = base;
        imageBuilder.e = base;
        imageBuilder.f = imageBuilder.b;

        final l7.e_2.a_2 configBuilder = new l7.e_2.a_2();
        final l7.m_2.a_2 visitorBuilder = new l7.m_2.a_2();
        final l7.i_2.a_2 spansBuilder = new l7.i_2.a_2();
        // Every plugin adds to the same builders in the sorted order. A later plugin can therefore
        // replace what an earlier one registered.
        for (final l7.g_2 plugin : ordered) {
            plugin.g(parserBuilder);
            plugin.e();
            plugin.j();
            plugin.c(visitorBuilder);
            plugin.k(spansBuilder);
        }
        final m7.r_2 theme = new m7.r_2(imageBuilder);
        final l7.i_2 spansFactory = new l7.i_2(Collections.unmodifiableMap(spansBuilder.a));
        configBuilder.a = theme;
        configBuilder.g = spansFactory;
        // Defaults are filled only where no plugin has set a component.
        if (configBuilder.b == null) {
            configBuilder.b = new l_2();
        }
        if (configBuilder.c == null) {
            configBuilder.c = new a5.b_2();
        }
        if (configBuilder.d == null) {
            configBuilder.d = new l7.d_2();
        }
        if (configBuilder.e == null) {
            configBuilder.e = new r7.a_2.a_3();
        }
        if (configBuilder.f == null) {
            configBuilder.f = new l_2();
        }
        final l7.e_2 configuration = new l7.e_2(configBuilder);
        final l7.k_2 renderer = new l7.k_2(visitorBuilder, configuration);
        this.markwon = new l7.f_2(bufferType, new nb.c_2(parserBuilder), renderer,
                Collections.unmodifiableList(ordered), true);
        */

        final Dialog dialog = new androidx.appcompat.app.AppCompatDialog(this.getActivity(),
                R.style.AccountDialogThemeOverlay);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater,
                        @Nullable final ViewGroup container,
                        @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.account_dialog, container, false);

        // Bind the views, remembering the first one that is missing
        int missingId = R.id.button_close;
        bind:
        {
            final Button buttonClose = view.findViewById(R.id.button_close);
            if (buttonClose == null) {
                break bind;
            }
            missingId = R.id.button_copy;
            final Button buttonCopy = view.findViewById(R.id.button_copy);
            if (buttonCopy == null) {
                break bind;
            }
            missingId = R.id.guideline;
            if (view.findViewById(R.id.guideline) == null) {
                break bind;
            }
            missingId = R.id.label_code;
            if (view.findViewById(R.id.label_code) == null) {
                break bind;
            }
            missingId = R.id.label_expired;
            if (view.findViewById(R.id.label_expired) == null) {
                break bind;
            }
            missingId = R.id.label_info;
            final AppCompatTextView labelInfo = view.findViewById(R.id.label_info);
            if (labelInfo == null) {
                break bind;
            }
            missingId = R.id.text_code;
            final AppCompatTextView textCode = view.findViewById(R.id.text_code);
            if (textCode == null) {
                break bind;
            }
            missingId = R.id.text_expired;
            final AppCompatTextView textExpired = view.findViewById(R.id.text_expired);
            if (textExpired == null) {
                break bind;
            }
            missingId = R.id.text_howto;
            final AppCompatTextView textHowto = view.findViewById(R.id.text_howto);
            if (textHowto == null) {
                break bind;
            }
            missingId = R.id.text_info;
            final AppCompatTextView textInfo = view.findViewById(R.id.text_info);
            if (textInfo == null) {
                break bind;
            }
            missingId = R.id.title_account;
            if (view.findViewById(R.id.title_account) == null) {
                break bind;
            }
            missingId = R.id.title_howto;
            if (view.findViewById(R.id.title_howto) == null) {
                break bind;
            }
            // The binding is created only after every required view is found. Views checked here
            // but not stored must still exist in the layout.
            this.binding = new AccountDialogBinding((LinearLayoutCompat) view, buttonClose, buttonCopy,
                    labelInfo, textCode, textExpired, textHowto, textInfo);

            // Show the license details, or a dash where a value is missing
            final LicenseInfo licenseInfo = AesCipher.decryptConfig(App.email);
            // A null license, or a null field in it, shows a dash. The info label and its text are
            // hidden together when there is no info.
            this.binding.textCode.setText(licenseInfo != null ? licenseInfo.getCode() != null ? licenseInfo.getCode() : "—" : "—");
            this.binding.labelInfo.setVisibility(licenseInfo != null ? licenseInfo.getInfo() != null ? View.VISIBLE : View.GONE : View.GONE);
            this.binding.textInfo.setText(licenseInfo != null ? licenseInfo.getInfo() : null);
            this.binding.textInfo.setVisibility(this.binding.labelInfo.getVisibility());
            this.binding.textExpired.setText(licenseInfo != null ? licenseInfo.getExpired() != null ? licenseInfo.getExpired() : "—" : "—");

            // Set click listeners
            this.binding.buttonCopy.setOnClickListener(new AccountCloseListener(2, this));
            this.binding.buttonClose.setOnClickListener(new MenuClickListener(1, this));

            // Read langganan.md
            String markdown;
            try {
                final InputStream input = this.context.getAssets().open("langganan.md");
                // available() is used as the full asset size, and only one read is done. Any
                // failure while opening or reading falls back to the default text below.
                final byte[] buffer = new byte[input.available()];
                //noinspection ResultOfMethodCallIgnored
                input.read(buffer);

                final Charset charset = kotlin.text.Charsets.UTF_8;
                markdown = new String(buffer, charset);
            } catch (Exception ignore) {
                markdown = null;
            }

            // Output markdown
            if (markdown == null) {
                markdown = "- Silahkan hubungi admin";
            }
            this.markwon.setMarkdown(this.binding.textHowto, markdown);
            /* Off: inlined copy of Markwon.setMarkdown (parse, render and setText through private library
             * internals under minified names); the public call above does the same.
            final l7.f_2 markwon = this.markwon;
            final AccountDialogBinding binding = this.binding;
            final List<l7.g_2> plugins = markwon.m;
            String input = markdown;
            // Each plugin may rewrite the raw markdown before it is parsed, and a plugin returning
            // null makes parsing throw.
            for (final l7.g_2 plugin : plugins) {
                input = plugin.b(input);
            }
            final nb.c_2 parser = markwon.k;
            if (input == null) {
                throw new NullPointerException("input must not be null");
            }
            final jb.g_2 documentParser = new jb.g_2(parser.a, parser.c, parser.b);

            // Feed the input line by line, treating \n, \r and \r\n as line breaks
            int lineStart = 0;
            while (true) {
                int lineEnd = -1;
                for (int index = lineStart; index < input.length(); index++) {
                    final char character = input.charAt(index);
                    if (character == '\n' || character == '\r') {
                        lineEnd = index;
                        break;
                    }
                }
                if (lineEnd == -1) {
                    break;
                }
                documentParser.i(input.substring(lineStart, lineEnd));
                lineStart = lineEnd + 1;
                // A \r followed by \n is consumed as one line break, so CRLF text does not produce
                // empty lines. For "a\r\nb" the lines are "a" and then "b".
                if (lineStart < input.length() && input.charAt(lineEnd) == '\r'
                        && input.charAt(lineStart) == '\n') {
                    lineStart = lineEnd + 2;
                }
            }
            // The remaining text after the last break is fed as the final line. When the text has
            // no break at all, the whole input is fed as one line.
            if (input.length() > 0 && (lineStart == 0 || lineStart < input.length())) {
                documentParser.i(input.substring(lineStart));
            }
            // This closes the open blocks. Inline parsing then runs over every collected block,
            // and the post processors run after that, each one replacing the document.
            documentParser.f(documentParser.n);
            final a0_2 inlineContext = new a0_2(documentParser.k, documentParser.m);
            final jb.l_2 inlineParser = new jb.l_2(inlineContext);
            final Iterator processors = documentParser.o.iterator();
            while (processors.hasNext()) {
                ((ob.c_2) processors.next()).a(inlineParser);
            }
            mb.r_2 document = documentParser.l.a;
            for (final nb.d_2 postProcessor : (ArrayList<nb.d_2>) parser.d) {
                document = postProcessor.a();
            }
            for (final l7.g_2 plugin : plugins) {
                plugin.d();
            }

            // Render the document into spans
            final l7.k_2 markdownRenderer = (l7.k_2) markwon.l;
            final l7.e_2 configuration = markdownRenderer.b;
            final n_2 renderProps = new n_2(1);
            final l7.m_2.a_2 visitorBuilder = (l7.m_2.a_2) markdownRenderer.a;
            final l7.b_2 blockHandler = new l7.b_2();
            final l7.p_2 spannableBuilder = new l7.p_2();
            final Map visitors = Collections.unmodifiableMap(visitorBuilder.a);
            final l7.m_2 visitor = new l7.m_2(configuration, renderProps, spannableBuilder, visitors, blockHandler);
            document.a(visitor);
            for (final l7.g_2 plugin : plugins) {
                plugin.a();
            }
            final l7.p_2 result = visitor.c;
            SpannableStringBuilder spanned = new l7.p_2.b_2(result.f);
            // The spans collected during rendering are applied to the built text using their
            // stored start, end and flags.
            for (final l7.p_2.a_2 span : (ArrayDeque<l7.p_2.a_2>) result.g) {
                spanned.setSpan(span.a, span.b, span.c, span.d);
            }
            // If rendering produced nothing but the source text was not empty, the raw markdown is
            // shown when markwon.n allows it.
            if (TextUtils.isEmpty(spanned) && markwon.n && !TextUtils.isEmpty(markdown)) {
                spanned = new SpannableStringBuilder(markdown);
            }
            final AppCompatTextView textView = binding.textHowto;
            // Plugins see the spans before setText and the view after it. This order must stay the
            // same.
            for (final l7.g_2 plugin : plugins) {
                plugin.f(textView, spanned);
            }
            textView.setText(spanned, markwon.j);
            for (final l7.g_2 plugin : plugins) {
                plugin.i(textView);
            }
            */

            return this.binding.root;
        }
        // This is reached only through a break out of the block above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

}
