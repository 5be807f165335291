/*
 * A horizontal list of share targets. At construction it asks PackageManager for activities that
 * accept ACTION_SEND with text/plain and hands their package names to a ShareTargetAdapter. Items
 * and the share listener are later passed straight to that adapter.
 */
package com.braterio.smash.feature.common.widget

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.content.cell.ShareTargetAdapter
import app.content.model.PackageInfo
import app.content.model.ShareOption

class ShareRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : RecyclerView(context, attributeSet) {

    /**
     * This private field shadows RecyclerView's adapter property inside the class, so setAdapter
     * is called explicitly.
     */
    private lateinit var adapter: ShareTargetAdapter

    init {
        // Collects the apps that can receive shared plain text
        val packageList = ArrayList<PackageInfo>()
        Intent(Intent.ACTION_SEND).let {
            it.type = "text/plain"
            val packageManager = context.packageManager

            // MATCH_DEFAULT_ONLY keeps only activities that handle the default category. Labels
            // and icons are loaded, but only package names reach the adapter, in the order
            // PackageManager returns them. A package with several matching activities appears more
            // than once.
            packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY)
                .forEach { ri ->
                    packageList.add(
                        PackageInfo(
                            ri.activityInfo.loadLabel(packageManager).toString(),
                            ri.activityInfo.loadIcon(packageManager),
                            ri.activityInfo.packageName
                        )
                    )
                }
        }
        adapter = ShareTargetAdapter(packageList.map { it.packageName })
        setAdapter(adapter)
        setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
    }

    fun setOnShareActionListener(listener: OnShareActionListener) {
        adapter.shareListener = listener
    }

    fun setItems(items: List<ShareOption>) {
        adapter.setItems(items)
    }

    fun interface OnShareActionListener {
        fun onShareAction(view: View, item: ShareOption, enabled: Boolean)
    }
}
