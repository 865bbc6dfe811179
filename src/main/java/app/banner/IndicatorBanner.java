/*
 * Banner base that draws page indicators as a list of image views, giving the selected drawable to
 * the current position and the unselected drawable to every other one. After updating the images
 * it runs a reflective step on indicatorViewClass when that field is set, and exceptions from that
 * step are caught and printed.
 */
package app.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public abstract class IndicatorBanner extends AbstractBanner {

    public int indicatorWidth;
    public int indicatorHeight;
    public int indicatorMarginLeft;
    public int indicatorMarginRight;

    public int indicatorPadding;
    public int indicatorGravity;
    public int indicatorSpacing;

    public Drawable unselectedDrawable;
    public Drawable selectedDrawable;
    /**
     * Every entry is cast to ImageView in setCurrentIndicator, so any other view type throws
     * ClassCastException before the try block is reached.
     */
    public ArrayList indicatorViews;
    public LinearLayout indicatorContainer;

    public Class indicatorViewClass;

    public IndicatorBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A position outside 0 to size minus 1, such as -1, leaves every indicator on the unselected
     * drawable, because no index matches.
     */
    @Override
    public void setCurrentIndicator(int position) {
        // 遍历所有的指示器视图
        for (int i = 0; i < indicatorViews.size(); i++) {
            // 设置当前指示器为选中状态，其他为未选中状态
            ((ImageView) indicatorViews.get(i)).
                    setImageDrawable(
                            i == position ? selectedDrawable : unselectedDrawable
                    );
        }
        try {
            Class indicatorClass = indicatorViewClass;
            // 如果指示器视图类不为null
            if (indicatorClass != null) {
                // 创建的实例无法使用，异常总会在下面被捕获
                if (position == previousIndex) {
                    if (indicatorClass.newInstance() == null) {
                        View view = (View) indicatorViews.get(position);
                        throw null;
                    }
                    throw new ClassCastException();
                }
                if (indicatorClass.newInstance() == null) {
                    View view = (View) indicatorViews.get(position);
                    throw null;
                }
                throw new ClassCastException();
            }
        } catch (Exception e) {
            // 打印异常
            e.printStackTrace();
        }
    }
}
