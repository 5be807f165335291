package com.braterio.smash.domain.notice.system

import app.content.model.ErrorResult
import com.braterio.smash.R

/**
 * Shown when a pick is tried on an episode that can't be picked; it is an error kind that carries
 * its own message.
 */
val PickUnavailable: ErrorResult = ErrorResult.SubscriptionError(R.string.L_PICK_UNAVAILABLE)
