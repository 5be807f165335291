/*
 * Builds a new Paint for a SquareOutlineProgressView each time it is invoked, with $id choosing
 * the style. Id 0 gives a fill-and-stroke paint in the pick_progress_base color, and id 1 gives a
 * stroke-only paint in the pick_progress_bar color with round caps. Both are anti-aliased and use
 * the view's lineWidth.
 */
package unnamed;

import android.graphics.Paint;

import com.braterio.smash.feature.common.widget.SquareOutlineProgressView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressPaintFactory extends Lambda implements Function0 {
    public final int $id;
    public final Object this$0;

    public ProgressPaintFactory(int id, Object view) {
        super(0);
        this.$id = id;
        this.this$0 = view;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                Paint paint = new Paint();
                SquareOutlineProgressView squareOutlineProgressView = (SquareOutlineProgressView) this.this$0;
                paint.setColor(squareOutlineProgressView.getContext().getColor(com.braterio.smash.R.color.pick_progress_base));
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // lineWidth is read only when invoke runs, so a later change to it does not reach
                // a Paint that was already built.
                paint.setStrokeWidth(squareOutlineProgressView.lineWidth);
                paint.setAntiAlias(true);
                return paint;
            case 1:
                Paint paint2 = new Paint();
                SquareOutlineProgressView squareOutlineProgressView2 = (SquareOutlineProgressView) this.this$0;
                paint2.setColor(squareOutlineProgressView2.getContext().getColor(com.braterio.smash.R.color.pick_progress_bar));
                paint2.setStyle(Paint.Style.STROKE);
                paint2.setStrokeWidth(squareOutlineProgressView2.lineWidth);
                // Round caps make an open stroke's ends extend past its endpoints by half the line
                // width.
                paint2.setStrokeCap(Paint.Cap.ROUND);
                paint2.setAntiAlias(true);
                return paint2;
            default:
                throw null;
        }
    }
}
