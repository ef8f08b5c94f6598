/*
 * Builds the about screen. It shows the app name joined with a fixed suffix as the version line.
 * The website line gets a format string with the app name filled in, and its clicks go to
 * AccountCloseListener with code 3.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.runtime.MediaDrmFactory;
import app.ui.databinding.AboutBaseBinding;
import app.ui.listeners.AccountCloseListener;

import quarelia.gvision.lite.v3.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class AboutFragment extends Fragment {
    public static final int DEFAULT_TAB = 0;

    @Override
    @SuppressLint({"SetTextI18n"})
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        AboutBaseBinding inflate = (AboutBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.setting_about_fragment, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        // The app name and the literal suffix go through MediaDrmFactory.concat, and the result is
        // shown unchanged as the version line.
        String concat = MediaDrmFactory.concat(getString(R.string.app_name), " v3.3 b305");
        inflate.versionText.setText(concat);
        String string = getString(R.string.thanks_for_support);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.thanks_for_support)");
        // Arrays.copyOf with length 1 yields a one-element argument array, so the string's single
        // placeholder receives the app name and nothing else.
        String format = String.format(string, Arrays.copyOf(new Object[]{getString(R.string.app_name)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        AppCompatTextView appCompatTextView = inflate.websiteText;
        appCompatTextView.setText(format);
        // The listener gets this fragment, so its click handling can reach the fragment's context.
        appCompatTextView.setOnClickListener(new AccountCloseListener(3, this));
        View view = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }
}
