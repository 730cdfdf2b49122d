/*
 * Defines the contract for a Picasso request handler that turns a Request into either a decoded
 * Bitmap or a raw okio Source, plus static helpers for downsampling. A decoder first calls
 * createDecodeOptions; when the request has a target size, those options only read bounds. After
 * that bounds decode, computeSampleSizeFromOptions fills inSampleSize from outWidth and outHeight
 * and re-enables full decoding for the second pass. Subclasses opt in to retries and network use
 * by overriding the defaults, which all decline.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Request;
import okio.Source;

import java.io.IOException;
import java.util.Objects;

public abstract class BitmapDecoder
{
	/**
	 * Returns null when nothing could be loaded; a Result carries either a bitmap or a source,
	 * never both.
	 */
	@Nullable
    public abstract Result load(Request request, int networkPolicy)
        throws IOException;

    public abstract boolean canHandle(Request request);

    public boolean shouldRetryOnError()
    {
        return false;
    }

    public int getRetryCount()
    {
        return 0;
    }

    public boolean allowsNetwork(boolean ismanual, NetworkInfo networkinfo)
    {
        return false;
    }

    public static void computeSampleSize(int reqwidth, 
    	int reqheight, int imagewidth,int imageheight,
    	android.graphics.BitmapFactory.Options options, Request request)
    {
    	int samplesize;
    	// Downsampling happens only when the image exceeds the target in at least one dimension;
    	// otherwise the factor stays 1.
    	if (imageheight > reqheight || imagewidth > reqwidth) 
    	{
    		// A zero target dimension leaves that side unconstrained, so the ratio comes from the
    		// other side alone: a 400x300 image with target 100x0 gives floor(400/100) = 4.
    		if (reqheight == 0)
                samplesize =  (int)Math.floor((float)imagewidth / reqwidth); 
    		else
    		if(reqwidth == 0)
    		    samplesize = (int)Math.floor((float)imageheight/ reqheight);
    		else
    		{
    	        int heightRatio = (int)Math.floor((float)imageheight/reqheight);
    	        int widthRatio = (int)Math.floor((float)imagewidth/reqwidth);
    	        // For 1000x600 into 200x200 the ratios are 5 and 3: centerInside takes 5 so both
    	        // sides fit within the target, otherwise 3 keeps both sides at least target size.
    	        // A ratio of 0 is treated as 1 by BitmapFactory.
    	        if(request.centerInside)
    	        	samplesize = Math.max(heightRatio,widthRatio);
    	        else
                	samplesize = Math.min(heightRatio,widthRatio);		
    		}
    	}
    	else
    		samplesize = 1;
    	options.inSampleSize = samplesize; 
    	// Clearing inJustDecodeBounds makes the next decode with these options produce pixels
    	// instead of only dimensions.
    	options.inJustDecodeBounds = false;
    }
    
    public static void computeSampleSizeFromOptions(int reqwidth, 
    	int reqheight, android.graphics.BitmapFactory.Options options, Request request)
    {
    	computeSampleSize( reqwidth, reqheight, options.outWidth, options.outHeight,
    	options, request);
    }

    public static android.graphics.BitmapFactory.Options createDecodeOptions(Request request)
    {
        boolean hasSize = request.hasSize();
        boolean hasConfig = request.config != null;
        BitmapFactory.Options options = null;
        // Returns null when the request needs no size, config or purgeable handling, so callers
        // must cope with null options.
        if (hasSize || hasConfig || request.purgeable)
        {
            options = new android.graphics.BitmapFactory.Options();
            // With a target size, the first decode only reads dimensions, which the sample-size
            // helpers then use.
            options.inJustDecodeBounds = hasSize;
            options.inPurgeable = request.purgeable;
            options.inInputShareable = request.purgeable;
            if (hasConfig)
                options.inPreferredConfig = request.config;
        }
        return options;
    }

    public static final class Result
    {

    	public final Bitmap bitmap;	
        public final Source source;
        public final LoadedFrom loadedFrom;
        public final int exifRotation;

        public Result(@NonNull Source source,@NonNull LoadedFrom loadedfrom)
        {
            // Source-only results carry no rotation, so exifRotation is 0.
            this(null, Objects.requireNonNull(source,"source == null"), loadedfrom, 0);
        }

        public Result(@Nullable Bitmap bitmap,@Nullable Source source,@NonNull  LoadedFrom loadedfrom,int exifRotation)
        {
            boolean hasSource = true;
            boolean exactlyOne;
            if (bitmap != null)
                exactlyOne = hasSource;
            else
                exactlyOne = false;
            if(source == null)
                hasSource = false;
            // exactly one of bitmap and source must be set
            exactlyOne ^= hasSource;
            // Tracing the flags: bitmap without source gives true ^ false and source without
            // bitmap gives false ^ true, both passing; both set gives true ^ true and neither
            // gives false ^ false, which throw.
            if (!exactlyOne)
            {
                throw new AssertionError();
            } else
            {
                this.bitmap = bitmap;
                this.source = source;
                loadedFrom = Objects.requireNonNull(loadedfrom,"loadedFrom == null");
                this.exifRotation = exifRotation;
                return;
            }
        }
    }

}
