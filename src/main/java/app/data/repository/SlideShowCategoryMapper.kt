package app.data.repository

import app.content.model.Region
import com.braterio.smash.data.api.response.SlideShowCategoryResponse

/**
 * Mapper for slide show category.
 */
internal val SlideShowCategoryMapper: (SlideShowCategoryResponse) -> Region = {
    val category = it.imageCategory
    Region.values().find { region -> region.code == category } ?: Region.OVERSEAS
}
