package quarelia.gvision.lite.v3.extra;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An icon button that writes its content description under its icon, in its android:textColor and
 * android:textSize. The word is part of the button, so it is shown and hidden with it. The layout size is that of
 * the icon alone: the button grows by the word's line, and widens to the word where it is wider.
 */
public final class LabeledImageButton extends AppCompatImageButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textHeight;

    public LabeledImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        // Without android:textSize the word is 10sp, that is 10 × scaledDensity pixels: 20 px at
        // scaledDensity 2.
        paint.setTextSize(a.getDimension(0, 10 * getResources().getDisplayMetrics().scaledDensity));
        // Without android:textColor the word is opaque white.
        paint.setColor(a.getColor(1, 0xFFFFFFFF));
        // The array is given back here, so it must not be read after this line.
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        // Rounded up to whole pixels: a font spacing of 23.4 px reserves 24.
        textHeight = (int) Math.ceil(paint.getFontSpacing());
        // The word takes a line below the icon's own area.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + textHeight);
    }

    private String label() {
        // With no content description nothing is drawn under the icon.
        return getContentDescription() == null ? "" : getContentDescription().toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Never narrower than the icon; a 120 px word with 8 px padding each side needs 136 px.
        int width = Math.max(getMeasuredWidth(), (int) Math.ceil(paint.measureText(label())) + getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(width, getMeasuredHeight() + textHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The word sits on the line above the icon's own bottom padding.
        canvas.drawText(label(), getWidth() / 2f, getHeight() - (getPaddingBottom() - textHeight) - paint.descent(), paint);
    }
}
