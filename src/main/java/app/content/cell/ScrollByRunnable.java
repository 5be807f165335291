/*
 * Scrolls the holder's RecyclerView horizontally by the fixed offset dx each time it runs.
 */
package app.content.cell;

public final class ScrollByRunnable implements Runnable {
    public final HorizontalListViewHolder viewHolder;
    public final int dx;

    public ScrollByRunnable(HorizontalListViewHolder horizontalListViewHolder, int scrollX) {
        this.viewHolder = horizontalListViewHolder;
        this.dx = scrollX;
    }

    @Override
    public final void run() {
        // The vertical offset is always 0, and the sign of dx picks the direction.
        viewHolder.getRecyclerView().scrollBy(dx, 0);
    }
}
