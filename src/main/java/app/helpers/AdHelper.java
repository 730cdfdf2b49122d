/*
 * Static helpers that fill in native ad layouts for two ad SDKs, Facebook's
 * NativeAd/NativeBannerAd and Google's UnifiedNativeAd, plus small string-building and logging
 * wrappers. No method keeps any state; each one works only on the objects passed in. For a
 * UnifiedNativeAdView, the order of calls matters. The register calls (bindMediaAndHeadline,
 * bindStoreAndAdvertiser, bindCallToActionButton or bindCallToActionText) must run first. Only
 * then can the visibility and binding helpers work, because they read the views back from the ad
 * view and dereference them. Several Facebook binders return the next view or the next piece of
 * text, so the caller can chain one binding into the next.
 */
package app.helpers;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbao;
import com.google.android.gms.measurement.internal.zzfl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class AdHelper {
    /**
     * Returns the open builder, not a String, so the caller can keep appending. WebviewActivity
     * builds its store fallback URL this way.
     */
    public static StringBuilder startBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * The int is appended as decimal text. For example, ("id", 5, ";") gives a builder holding
     * "id5;" that is still open for more appends.
     */
    public static StringBuilder buildStringWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder concatTwoStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Fills in the call-to-action text and visibility and the sponsored label. It then returns a
     * new raw list holding only titleView; the caller owns the list and may add more views to it.
     */
    public static ArrayList bindNativeAdViews(TextView callToActionView, int visibility, NativeAd nativeAd, TextView sponsoredLabel, TextView titleView) {
        callToActionView.setVisibility(visibility);
        callToActionView.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        ArrayList arrayList = new ArrayList();
        arrayList.add(titleView);
        return arrayList;
    }

    /**
     * Each call returns a new list; first comes before second, in the order given.
     */
    public static ArrayList setTextAndCollect(TextView target, String text, TextView first, TextView second) {
        target.setText(text);
        ArrayList arrayList = new ArrayList();
        arrayList.add(first);
        arrayList.add(second);
        return arrayList;
    }

    /**
     * The int values are autoboxed to Integer. The puts run in order, so a repeated key keeps the
     * later value: if k1 equals k3, the map ends up holding v3 for it.
     */
    public static void putFourEntries(int v1, HashMap map, String k1, int v2, String k2, int v3, String k3, int v4, String k4) {
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
    }

    /**
     * Builds a new default AdRequest on every call. Results come back through whatever listeners
     * the AdLoader was built with.
     */
    public static void loadAdRequest(AdLoader adLoader) {
        AdRequest build = new AdRequest.Builder().build();
        adLoader.loadAd(build);
    }

    /**
     * The ad must have an icon, because getIcon() is dereferenced without a check. The visibility
     * goes to the icon view registered on the ad view by bindCallToActionButton or
     * bindCallToActionText, not directly to iconView.
     */
    public static void bindIconView(UnifiedNativeAd unifiedNativeAd, ImageView iconView, UnifiedNativeAdView unifiedNativeAdView, int visibility) {
        iconView.setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
        unifiedNativeAdView.getIconView().setVisibility(visibility);
    }

    /**
     * Sets the body text, then looks up nextViewId inside adView and returns that view (null if
     * there is none), so the caller can bind it next.
     */
    public static View bindBodyText(NativeAd nativeAd, TextView bodyView, LinearLayout adView, int nextViewId) {
        bodyView.setText(nativeAd.getAdBodyText());
        return adView.findViewById(nextViewId);
    }

    /**
     * getStarRating() is a Double that is unboxed through floatValue(), so the ad must carry a
     * rating. The visibility goes to the star rating view registered earlier.
     */
    public static void bindStarRating(UnifiedNativeAd unifiedNativeAd, RatingBar ratingBar, UnifiedNativeAdView unifiedNativeAdView, int visibility) {
        ratingBar.setRating(unifiedNativeAd.getStarRating().floatValue());
        unifiedNativeAdView.getStarRatingView().setVisibility(visibility);
    }

    /**
     * The visibility is applied to the advertiser view that bindStoreAndAdvertiser registered.
     */
    public static void bindAdvertiser(UnifiedNativeAd unifiedNativeAd, TextView textView, UnifiedNativeAdView unifiedNativeAdView, int visibility) {
        textView.setText(unifiedNativeAd.getAdvertiser());
        unifiedNativeAdView.getAdvertiserView().setVisibility(visibility);
    }

    /**
     * Uses the button as the call-to-action view and registers the icon, price and star rating
     * views, looked up by id inside the ad view. Run this before bindIconView, bindStarRating or
     * setPriceVisibility, which read those views back.
     */
    public static void bindCallToActionButton(UnifiedNativeAdView unifiedNativeAdView, Button button, int iconId, int priceId, int starRatingId) {
        unifiedNativeAdView.setCallToActionView(button);
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(iconId));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(priceId));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(starRatingId));
    }

    /**
     * Works the same as bindCallToActionButton, but for layouts whose call to action is a
     * TextView.
     */
    public static void bindCallToActionText(UnifiedNativeAdView unifiedNativeAdView, TextView textView, int iconId, int priceId, int starRatingId) {
        unifiedNativeAdView.setCallToActionView(textView);
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(iconId));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(priceId));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(starRatingId));
    }

    /**
     * The three logging wrappers run the same zzat() chain on the given zzfl and differ only in
     * the middle call: zzb, zze or zzk.
     */
    public static void logInfo(zzfl measurement, String log) {
        measurement.zzat().zzb().zza(log);
    }

    public static void logError(zzfl measurement, String log) {
        measurement.zzat().zze().zza(log);
    }

    public static void logDebug(zzfl measurement, String log) {
        measurement.zzat().zzk().zza(log);
    }

    public static void describeFragment(String prefix, Fragment fragment) {
        String concat = prefix + fragment;
    }

    /**
     * Returns hasCallToAction() so the caller can decide whether to show its call-to-action view.
     */
    public static boolean bindSocialContext(NativeAd nativeAd, TextView textView) {
        textView.setText(nativeAd.getAdSocialContext());
        return nativeAd.hasCallToAction();
    }

    public static boolean bindBannerCallToAction(NativeBannerAd nativeBannerAd, TextView textView) {
        textView.setText(nativeBannerAd.getAdCallToAction());
        return nativeBannerAd.hasCallToAction();
    }

    /**
     * Puts the advertiser name into titleView, then returns the view found by nextViewId in adView
     * so the caller can bind it next.
     */
    public static View bindAdvertiserName(NativeAd nativeAd, TextView titleView, LinearLayout adView, int nextViewId) {
        titleView.setText(nativeAd.getAdvertiserName());
        return adView.findViewById(nextViewId);
    }

    /**
     * Reads the body view registered by bindMediaAndHeadline and returns that same view so the
     * caller can keep working with it.
     */
    public static View setBodyVisibility(UnifiedNativeAdView unifiedNativeAdView, int visibility) {
        unifiedNativeAdView.getBodyView().setVisibility(visibility);
        return unifiedNativeAdView.getBodyView();
    }

    /**
     * The call-to-action and price views come from bindCallToActionButton or bindCallToActionText;
     * the store view comes from bindStoreAndAdvertiser.
     */
    public static View setCallToActionVisibility(UnifiedNativeAdView unifiedNativeAdView, int visibility) {
        unifiedNativeAdView.getCallToActionView().setVisibility(visibility);
        return unifiedNativeAdView.getCallToActionView();
    }

    public static View setPriceVisibility(UnifiedNativeAdView unifiedNativeAdView, int visibility) {
        unifiedNativeAdView.getPriceView().setVisibility(visibility);
        return unifiedNativeAdView.getPriceView();
    }

    public static View setStoreVisibility(UnifiedNativeAdView unifiedNativeAdView, int visibility) {
        unifiedNativeAdView.getStoreView().setVisibility(visibility);
        return unifiedNativeAdView.getStoreView();
    }

    /**
     * Example: to=10, from=2, fraction=0.5, offset=2 gives (8 × 0.5) + 2 = 6.
     */
    public static float lerpFloat(float to, float from, float fraction, float offset) {
        return (to - from) * fraction + offset;
    }

    /**
     * The division is integer division and truncates toward zero. Example: value=7, numerator=3,
     * denominator=2, offset=1 gives 21/2 = 10, then 10 + 1 = 11. A denominator of 0 throws
     * ArithmeticException, and a large product wraps around in int.
     */
    public static int scaleInt(int value, int numerator, int denominator, int offset) {
        return ((value * numerator)/ denominator) + offset;
    }

    /**
     * Returns the headline view registered by bindMediaAndHeadline, or null if that hasn't run
     * yet.
     */
    public static View bindStoreAndAdvertiser(UnifiedNativeAdView adView, int storeId, int advertiserId) {
        adView.setStoreView(adView.findViewById(storeId));
        adView.setAdvertiserView(adView.findViewById(advertiserId));
        return adView.getHeadlineView();
    }

    /**
     * Registers the media, headline and body views. The call-to-action view is only looked up and
     * returned; the caller then registers it through bindCallToActionButton or
     * bindCallToActionText.
     */
    public static View bindMediaAndHeadline(UnifiedNativeAdView adView, MediaView mediaView, int headlineId, int bodyId, int callToActionId) {
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(headlineId));
        adView.setBodyView(adView.findViewById(bodyId));
        return adView.findViewById(callToActionId);
    }

    /**
     * Recycles the parcel after reading the binder, so the caller must not touch the parcel
     * afterwards. A null binder gives a null wrapper.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    /**
     * capacity only sizes the builder at the start, and it grows if needed. For example, (8, "v",
     * 2) returns "v2".
     */
    public static String buildStringWithIntAndInt(int capacity, String value, int offset) {
        return new StringBuilder(capacity).append(value).append(offset).toString();
    }

    public static String buildStringWithFourParts(int capacity, String part1, int part2, String part3, int part4) {
        return new StringBuilder(capacity).append(part1).append(part2).append(part3).append(part4).toString();
    }

    public static String concatThreeStrings(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String concatFourStrings(int capacity, String a1, String a2, String a3) {
        return new StringBuilder(capacity).append(a1).append(a2).append(a3).toString();
    }

    /**
     * Sets the visibility, advertiser name and social context, then returns the sponsored text for
     * the caller to place.
     */
    public static String bindBannerText(TextView callToActionView, int visibility, NativeBannerAd nativeBannerAd, TextView titleView, TextView socialContextView) {
        callToActionView.setVisibility(visibility);
        titleView.setText(nativeBannerAd.getAdvertiserName());
        socialContextView.setText(nativeBannerAd.getAdSocialContext());
        return nativeBannerAd.getSponsoredTranslation();
    }

    /**
     * Returns the body text so the caller can bind it next.
     */
    public static String bindHeadline(UnifiedNativeAd unifiedNativeAd, TextView textView) {
        textView.setText(unifiedNativeAd.getHeadline());
        return unifiedNativeAd.getBody();
    }

    /**
     * String.valueOf turns a null str into "null", so null counts as 4 before offset is added.
     */
    public static int lengthPlusInt(String str, int offset) {
        return String.valueOf(str).length() + offset;
    }

    /**
     * For a class named Foo with suffixes "<" and ">", this appends "Foo<Foo>". The result
     * includes anything already in sb.
     */
    public static String appendSimpleNames(Class clazz, StringBuilder sb, String suffix1, String suffix2) {
        sb.append(clazz.getSimpleName());
        sb.append(suffix1);
        sb.append(clazz.getSimpleName());
        sb.append(suffix2);
        return sb.toString();
    }

    public static String concatStringInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatStringIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatStringIntStringInt(String prefix, int value, String middle, int code) {
        return prefix + value + middle + code;
    }

    public static String concatStringLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * The fragment is rendered through its toString(). With +, a null in any position appears as
     * "null".
     */
    public static String concatStringFragmentString(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThreeStringParts(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatStringType(String prefix, Type type) {
        return prefix + type;
    }

    /**
     * The returned string is the whole builder, including text that was in it before this call.
     */
    public static String appendIntAndString(StringBuilder sb, int index, String value) {
        sb.append(index);
        sb.append(value);
        return sb.toString();
    }

    /**
     * Returns the exception rather than throwing it, so the caller writes the throw. The message
     * and cause go only to zzbao.zzc; the returned exception carries neither.
     */
    public static RemoteException createRemoteException(String message, Throwable cause) {
        zzbao.zzc(message, cause);
        return new RemoteException();
    }

    public static String appendTwoStrings(StringBuilder sb, String part1, String part2) {
        sb.append(part1);
        sb.append(part2);
        return sb.toString();
    }

    /**
     * Returns the open builder so the caller can keep appending.
     */
    public static StringBuilder buildStringWithFourAppends(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }
}
