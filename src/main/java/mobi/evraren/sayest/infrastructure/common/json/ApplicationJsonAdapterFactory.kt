package mobi.evraren.sayest.infrastructure.common.json

import com.squareup.moshi.JsonAdapter
import se.ansman.kotshi.KotshiJsonAdapterFactory

/**
 * The application's Kotshi factory; the adapter lookup is the generated
 * [KotshiApplicationJsonAdapterFactory].
 */
@KotshiJsonAdapterFactory
object ApplicationJsonAdapterFactory : JsonAdapter.Factory by KotshiApplicationJsonAdapterFactory
