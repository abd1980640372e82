/*
 * Static helpers that read typed values from an Android MediaFormat by key, each returning a fixed
 * default when the key is absent, plus one pass-through setter on an AudioAttributes builder. The
 * defaults differ by meaning. A missing rotation or encoder delay reads as 0, a neutral value that
 * can be used directly. Most other keys read as -1, which callers must treat as unknown.
 */
package app.media;

import android.media.AudioAttributes;
import android.media.MediaFormat;

public abstract class MediaFormats {
    /**
     * Reads any integer key with 0 as the fallback, so an absent key and a stored zero look the
     * same to the caller.
     */
    public static int getInteger(MediaFormat format, String name) {
        return format.getInteger(name, 0);
    }

    /**
     * Frame rate is stored as a float, so the fallback is -1.0f rather than -1.
     */
    public static float getFrameRate(MediaFormat format) {
        return format.getFloat("frame-rate", -1.0f);
    }

    public static int getMaxInputSize(MediaFormat format) {
        return format.getInteger("max-input-size", -1);
    }

    public static int getWidth(MediaFormat format) {
        return format.getInteger("width", -1);
    }

    public static int getHeight(MediaFormat format) {
        return format.getInteger("height", -1);
    }

    /**
     * Falls back to 0 so a format with no rotation key is treated as unrotated.
     */
    public static int getRotationDegrees(MediaFormat format) {
        return format.getInteger("rotation-degrees", 0);
    }

    public static int getSampleRate(MediaFormat format) {
        return format.getInteger("sample-rate", -1);
    }

    public static int getChannelCount(MediaFormat format) {
        return format.getInteger("channel-count", -1);
    }

    public static int getPcmEncoding(MediaFormat format) {
        return format.getInteger("exo-pcm-encoding", -1);
    }

    public static int getEncoderDelay(MediaFormat format) {
        return format.getInteger("encoder-delay", 0);
    }

    public static int getBitrate(MediaFormat format) {
        return format.getInteger("bitrate", -1);
    }

    public static int getColorTransfer(MediaFormat format) {
        return format.getInteger("color-transfer", -1);
    }

    public static int getColorRange(MediaFormat format) {
        return format.getInteger("color-range", -1);
    }

    public static int getColorStandard(MediaFormat format) {
        return format.getInteger("color-standard", -1);
    }

    /**
     * Falls back to Long.MAX_VALUE rather than -1, because a negative offset could be a real
     * value.
     */
    public static long getSubsampleOffsetUs(MediaFormat format) {
        return format.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static int getCaptionServiceNumber(MediaFormat format) {
        return format.getInteger("caption-service-number", -1);
    }

    /**
     * Forwards the capture policy unchanged to the builder, which then applies it to the audio
     * attributes it builds.
     */
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }
}
