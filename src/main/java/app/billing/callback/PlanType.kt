/*
 * Plan tiers; basicPlan is true only for BASIC_PLAN.
 */
package app.billing.callback

enum class PlanType(val basicPlan: Boolean) {

    BASIC_PLAN(basicPlan = true),
    NONE(basicPlan = false)

}
