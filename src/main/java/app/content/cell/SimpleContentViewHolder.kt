/*
 * Holds a plain view with no binding, which ContentAdapter.onBindViewHolder leaves unbound.
 */
package app.content.cell

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SimpleContentViewHolder(view: View) : RecyclerView.ViewHolder(view)
