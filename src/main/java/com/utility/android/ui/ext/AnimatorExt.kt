package com.utility.android.ui.ext

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.view.View
import androidx.annotation.AnimatorRes

/**
 * The animator of the resource, set to animate target.
 */
fun loadAnimator(context: Context, @AnimatorRes animatorRes: Int, target: View): Animator =
    AnimatorInflater.loadAnimator(context, animatorRes).apply { setTarget(target) }
