/*
 * Wraps Glide's RequestBuilder so that every chained option and load call returns GlideRequest
 * rather than the base type, so a caller keeps this type across a whole chain. Each override calls
 * the inherited method and casts its result. No state is added here: options, listeners and models
 * all live in the base builder. The two package-private constructors are the only ways to create
 * one: fresh from a Glide instance and RequestManager, or from another builder under a new
 * transcode class, as the download-only path does.
 */
package mobi.evraren.sayest.infrastructure.common.platform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * A {@link RequestBuilder} whose overrides return {@code GlideRequest},
 * so that chained calls keep this type.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable
{
	/**
	 * Builds on the state of other while switching the result type to transcodeClass;
	 * getDownloadOnlyRequest uses this to move from the current type to File.
	 */
	GlideRequest(final Class<TranscodeType> transcodeClass, final RequestBuilder<?> other)
	{
		super(transcodeClass, other);
	}

	/**
	 * Fresh builder tied to a Glide instance and RequestManager; the arguments go straight to the
	 * base constructor.
	 */
	GlideRequest(final Glide glide, final RequestManager requestManager, final Class<TranscodeType> transcodeClass, final Context context)
	{
		super(glide, requestManager, transcodeClass, context);
	}

	/**
	 * Creates a File-typed builder from this one, then applies the inherited
	 * DOWNLOAD_ONLY_OPTIONS; because apply is overridden below, the chain already returns
	 * GlideRequest<File> and needs no cast of its own.
	 */
	@Override
	protected GlideRequest<File> getDownloadOnlyRequest()
	{
		return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
	}

	/**
	 * This method and every override below follow one pattern: call the base method, then cast its
	 * RequestBuilder result back. The cast succeeds only if the base returns an object whose
	 * runtime class is GlideRequest, such as this builder or a copy made from it; otherwise a
	 * ClassCastException appears at the call site.
	 */
	@Override
	public GlideRequest<TranscodeType> sizeMultiplier(final float sizeMultiplier)
	{
		return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(final boolean flag)
	{
		return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
	}

	@Override
	public GlideRequest<TranscodeType> useAnimationPool(final boolean flag)
	{
		return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
	}

	@Override
	public GlideRequest<TranscodeType> onlyRetrieveFromCache(final boolean flag)
	{
		return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
	}

	@Override
	public GlideRequest<TranscodeType> diskCacheStrategy(final DiskCacheStrategy diskCacheStrategy)
	{
		return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
	}

	@Override
	public GlideRequest<TranscodeType> priority(final Priority priority)
	{
		return (GlideRequest<TranscodeType>) super.priority(priority);
	}

	/**
	 * The Drawable and resource-id overloads are both narrowed, since overriding only one would
	 * leave the other returning the base type and break chains that call it.
	 */
	@Override
	public GlideRequest<TranscodeType> placeholder(final Drawable drawable)
	{
		return (GlideRequest<TranscodeType>) super.placeholder(drawable);
	}

	@Override
	public GlideRequest<TranscodeType> placeholder(final int resourceId)
	{
		return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
	}

	@Override
	public GlideRequest<TranscodeType> fallback(final Drawable drawable)
	{
		return (GlideRequest<TranscodeType>) super.fallback(drawable);
	}

	@Override
	public GlideRequest<TranscodeType> fallback(final int resourceId)
	{
		return (GlideRequest<TranscodeType>) super.fallback(resourceId);
	}

	/**
	 * Both error overloads are narrowed for the same reason as placeholder and fallback above.
	 */
	@Override
	public GlideRequest<TranscodeType> error(final Drawable drawable)
	{
		return (GlideRequest<TranscodeType>) super.error(drawable);
	}

	@Override
	public GlideRequest<TranscodeType> error(final int resourceId)
	{
		return (GlideRequest<TranscodeType>) super.error(resourceId);
	}

	@Override
	public GlideRequest<TranscodeType> theme(final Resources.Theme theme)
	{
		return (GlideRequest<TranscodeType>) super.theme(theme);
	}

	@Override
	public GlideRequest<TranscodeType> skipMemoryCache(final boolean skipMemoryCache)
	{
		return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
	}

	/**
	 * Width and height are passed on unchanged, and no range check is made here.
	 */
	@Override
	public GlideRequest<TranscodeType> override(final int width, final int height)
	{
		return (GlideRequest<TranscodeType>) super.override(width, height);
	}

	@Override
	public GlideRequest<TranscodeType> override(final int size)
	{
		return (GlideRequest<TranscodeType>) super.override(size);
	}

	@Override
	public GlideRequest<TranscodeType> signature(final Key signature)
	{
		return (GlideRequest<TranscodeType>) super.signature(signature);
	}

	/**
	 * Generic in the option's value type Y, so the compiler checks the value against the option;
	 * only the return type changes here.
	 */
	@Override
	public <Y> GlideRequest<TranscodeType> set(final Option<Y> option, final Y y)
	{
		return (GlideRequest<TranscodeType>) super.set(option, y);
	}

	@Override
	public GlideRequest<TranscodeType> decode(final Class<?> resourceClass)
	{
		return (GlideRequest<TranscodeType>) super.decode(resourceClass);
	}

	@Override
	public GlideRequest<TranscodeType> encodeFormat(final Bitmap.CompressFormat format)
	{
		return (GlideRequest<TranscodeType>) super.encodeFormat(format);
	}

	@Override
	public GlideRequest<TranscodeType> encodeQuality(final int value)
	{
		return (GlideRequest<TranscodeType>) super.encodeQuality(value);
	}

	@Override
	public GlideRequest<TranscodeType> frame(final long value)
	{
		return (GlideRequest<TranscodeType>) super.frame(value);
	}

	@Override
	public GlideRequest<TranscodeType> format(final DecodeFormat format)
	{
		return (GlideRequest<TranscodeType>) super.format(format);
	}

	@Override
	public GlideRequest<TranscodeType> disallowHardwareConfig()
	{
		return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
	}

	@Override
	public GlideRequest<TranscodeType> downsample(final DownsampleStrategy strategy)
	{
		return (GlideRequest<TranscodeType>) super.downsample(strategy);
	}

	@Override
	public GlideRequest<TranscodeType> timeout(final int value)
	{
		return (GlideRequest<TranscodeType>) super.timeout(value);
	}

	/**
	 * Each crop or fit helper comes in an optional and a required form, and both are overridden so
	 * that either form keeps the chain typed.
	 */
	@Override
	public GlideRequest<TranscodeType> optionalCenterCrop()
	{
		return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
	}

	@Override
	public GlideRequest<TranscodeType> centerCrop()
	{
		return (GlideRequest<TranscodeType>) super.centerCrop();
	}

	@Override
	public GlideRequest<TranscodeType> optionalFitCenter()
	{
		return (GlideRequest<TranscodeType>) super.optionalFitCenter();
	}

	@Override
	public GlideRequest<TranscodeType> fitCenter()
	{
		return (GlideRequest<TranscodeType>) super.fitCenter();
	}

	@Override
	public GlideRequest<TranscodeType> optionalCenterInside()
	{
		return (GlideRequest<TranscodeType>) super.optionalCenterInside();
	}

	@Override
	public GlideRequest<TranscodeType> centerInside()
	{
		return (GlideRequest<TranscodeType>) super.centerInside();
	}

	@Override
	public GlideRequest<TranscodeType> optionalCircleCrop()
	{
		return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
	}

	@Override
	public GlideRequest<TranscodeType> circleCrop()
	{
		return (GlideRequest<TranscodeType>) super.circleCrop();
	}

	@Override
	public GlideRequest<TranscodeType> transform(final Transformation<Bitmap> transformation)
	{
		return (GlideRequest<TranscodeType>) super.transform(transformation);
	}

	@Override
	public GlideRequest<TranscodeType> transform(final Transformation<Bitmap>... transformations)
	{
		return (GlideRequest<TranscodeType>) super.transform(transformations);
	}

	/**
	 * Marked deprecated to match the inherited method; the varargs transform above takes the same
	 * arguments.
	 */
	@Override
	@Deprecated
	public GlideRequest<TranscodeType> transforms(final Transformation<Bitmap>... transformations)
	{
		return (GlideRequest<TranscodeType>) super.transforms(transformations);
	}

	@Override
	public GlideRequest<TranscodeType> optionalTransform(final Transformation<Bitmap> transformation)
	{
		return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
	}

	/**
	 * The class-keyed forms pair a transformation with the resource class it targets, so Y ties
	 * the class and the transformation to one type at compile time.
	 */
	@Override
	public <Y> GlideRequest<TranscodeType> optionalTransform(final Class<Y> wellKnownClass, final Transformation<Y> transformation)
	{
		return (GlideRequest<TranscodeType>) super.optionalTransform(wellKnownClass, transformation);
	}

	@Override
	public <Y> GlideRequest<TranscodeType> transform(final Class<Y> wellKnownClass, final Transformation<Y> transformation)
	{
		return (GlideRequest<TranscodeType>) super.transform(wellKnownClass, transformation);
	}

	@Override
	public GlideRequest<TranscodeType> dontTransform()
	{
		return (GlideRequest<TranscodeType>) super.dontTransform();
	}

	@Override
	public GlideRequest<TranscodeType> dontAnimate()
	{
		return (GlideRequest<TranscodeType>) super.dontAnimate();
	}

	/**
	 * Only narrows the return type, so a locked request can still be kept in a GlideRequest
	 * variable.
	 */
	@Override
	public GlideRequest<TranscodeType> lock()
	{
		return (GlideRequest<TranscodeType>) super.lock();
	}

	@Override
	public GlideRequest<TranscodeType> autoClone()
	{
		return (GlideRequest<TranscodeType>) super.autoClone();
	}

	/**
	 * getDownloadOnlyRequest relies on this override; narrowing apply here is what lets that
	 * method return GlideRequest<File> directly.
	 */
	@Override
	public GlideRequest<TranscodeType> apply(final BaseRequestOptions<?> requestOptions)
	{
		return (GlideRequest<TranscodeType>) super.apply(requestOptions);
	}

	/**
	 * The wildcard ? super TranscodeType lets transition options written for a supertype of the
	 * result be reused here.
	 */
	@Override
	public GlideRequest<TranscodeType> transition(final TransitionOptions<?, ? super TranscodeType> transitionOptions)
	{
		return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
	}

	/**
	 * listener and addListener are both narrowed; how each stores the listener is decided by the
	 * base builder.
	 */
	@Override
	public GlideRequest<TranscodeType> listener(final RequestListener<TranscodeType> requestListener)
	{
		return (GlideRequest<TranscodeType>) super.listener(requestListener);
	}

	@Override
	public GlideRequest<TranscodeType> addListener(final RequestListener<TranscodeType> requestListener)
	{
		return (GlideRequest<TranscodeType>) super.addListener(requestListener);
	}

	@Override
	public GlideRequest<TranscodeType> error(final RequestBuilder<TranscodeType> builder)
	{
		return (GlideRequest<TranscodeType>) super.error(builder);
	}

	/**
	 * Accepts any model as the error source, in addition to the RequestBuilder form above.
	 */
	@Override
	public GlideRequest<TranscodeType> error(final Object object)
	{
		return (GlideRequest<TranscodeType>) super.error(object);
	}

	@Override
	public GlideRequest<TranscodeType> thumbnail(final RequestBuilder<TranscodeType> builder)
	{
		return (GlideRequest<TranscodeType>) super.thumbnail(builder);
	}

	@SafeVarargs @Override
	public final GlideRequest<TranscodeType> thumbnail(final RequestBuilder<TranscodeType>... builder)
	{
		return (GlideRequest<TranscodeType>) super.thumbnail(builder);
	}

	@Override
	public GlideRequest<TranscodeType> thumbnail(final List<RequestBuilder<TranscodeType>> builders)
	{
		return (GlideRequest<TranscodeType>) super.thumbnail(builders);
	}

	@Override
	public GlideRequest<TranscodeType> thumbnail(final float sizeMultiplier)
	{
		return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
	}

	/**
	 * The cast holds only if the inherited clone keeps the runtime class of this builder, so a
	 * subclass must not alter clone in a way that breaks this.
	 */
	@Override
	public GlideRequest<TranscodeType> clone()
	{
		return (GlideRequest<TranscodeType>) super.clone();
	}

	/**
	 * Catch-all entry for any model type; the typed overloads below narrow the return type for
	 * common models, and overload resolution picks the most specific one at compile time.
	 */
	@Override public GlideRequest<TranscodeType> load(final Object model)
	{
		return (GlideRequest<TranscodeType>) super.load(model);
	}

	@Override public GlideRequest<TranscodeType> load(final Bitmap bitmap)
	{
		return (GlideRequest<TranscodeType>) super.load(bitmap);
	}

	@Override public GlideRequest<TranscodeType> load(final Drawable drawable)
	{
		return (GlideRequest<TranscodeType>) super.load(drawable);
	}

	@Override public GlideRequest<TranscodeType> load(final String string)
	{
		return (GlideRequest<TranscodeType>) super.load(string);
	}

	@Override public GlideRequest<TranscodeType> load(final Uri uri)
	{
		return (GlideRequest<TranscodeType>) super.load(uri);
	}

	@Override public GlideRequest<TranscodeType> load(final File file)
	{
		return (GlideRequest<TranscodeType>) super.load(file);
	}

	/**
	 * Takes a boxed Integer, so a null id reaches the base method instead of failing on unboxing
	 * in this method.
	 */
	@Override public GlideRequest<TranscodeType> load(final Integer resourceId)
	{
		return (GlideRequest<TranscodeType>) super.load(resourceId);
	}

	/**
	 * Marked deprecated to match the inherited URL overload.
	 */
	@Deprecated @Override public GlideRequest<TranscodeType> load(final URL url)
	{
		return (GlideRequest<TranscodeType>) super.load(url);
	}

	/**
	 * Raw encoded bytes as the model; like every load overload, it only narrows the return type.
	 */
	@Override public GlideRequest<TranscodeType> load(final byte[] model)
	{
		return (GlideRequest<TranscodeType>) super.load(model);
	}
}
