/*
 * Shows text in a view that always reports itself focused and passes true for every focus change.
 * Because of this, TextView behaviour that depends on focus, such as marquee scrolling, keeps
 * running.
 */
package quarelia.gvision.lite.v3.extra;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class ScrollTextView
  extends AppCompatTextView
{
  public ScrollTextView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public boolean isFocused()
  {
    return true;
  }
  
  public void onFocusChanged(boolean paramBoolean, int paramInt, Rect paramRect)
  {
    // The incoming focus flag is ignored, so a loss of focus never reaches TextView.
    super.onFocusChanged(true, paramInt, paramRect);
  }
  
  public void onWindowFocusChanged(boolean paramBoolean)
  {
    // The real window focus state is replaced with true.
    super.onWindowFocusChanged(true);
  }
}
