package mobi.evraren.sayest.infrastructure.common.platform;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's RequestOptions type. GlideRequests stores its default options as this class, copying
 * any other RequestOptions into a new instance.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
