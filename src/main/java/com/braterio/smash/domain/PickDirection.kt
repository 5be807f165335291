package com.braterio.smash.domain

import app.content.model.Direction

/**
 * The direction of a flick on a pick's picture.
 */
typealias PickDirection = Direction
