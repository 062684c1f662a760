/*
 * Builds Typeface objects with the android.graphics.fonts Font and FontFamily builders and
 * Typeface.CustomFallbackBuilder. Two methods combine several font files, from resources or from
 * content URIs, into one family. They skip files that fail with IOException and ask for the weight
 * and slant given by the bold and italic bits of style. A third builds a typeface from one font
 * resource and keeps that font's own style. Each of these creation methods returns null on failure
 * instead of throwing. Stream input and best-file selection throw a RuntimeException on this path.
 */
package font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;
import typeface.TypefaceFactoryBase;

import java.io.IOException;
import java.io.InputStream;

public final class ApiTypefaceFactory extends TypefaceFactoryBase {

    @Override
    public Typeface createFromFontInfo(Context context, FontFamilyFilesResourceEntry info, Resources resources, int style) {
        Typeface rc;
        try {
            FontFamily.Builder metaFamilyBuilder = null;
            for (FontFileResourceEntry font : info.getEntries()) {
                try {
                    Font.Builder fontBuilder = new Font.Builder(resources, font.getResourceId())
                            .setWeight(font.getWeight())
                            .setSlant(font.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(font.getTtcIndex())
                            .setFontVariationSettings(font.getVariationSettings());
                    Font f = fontBuilder.build();

                    // FontFamily.Builder takes its first font in the constructor, so the first
                    // font that loads seeds the builder and later ones are added.
                    if (metaFamilyBuilder == null) {
                        metaFamilyBuilder = new FontFamily.Builder(f);
                    } else {
                        metaFamilyBuilder.addFont(f);
                    }
                } catch (IOException e) {
                    // Just skip the file.
                }
            }
            // Null here means the entry list was empty or every file failed to load.
            if (metaFamilyBuilder == null) {
                return null; // No fonts can be loaded.
            }
            FontFamily family = metaFamilyBuilder.build();
            // Only the BOLD and ITALIC bits are read: style ITALIC (2) gives normal weight 400 and
            // an italic slant, and BOLD_ITALIC (3) gives weight 700 and an italic slant.
            int weight = (style & Typeface.BOLD) != 0
                    ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL;
            int slant = (style & Typeface.ITALIC) != 0
                    ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT;
            FontStyle fontStyle = new FontStyle(weight, slant);
            // CustomFallbackBuilder picks the font in the family that is closest to this style.
            Typeface.CustomFallbackBuilder typefaceBuilder =
                    new Typeface.CustomFallbackBuilder(family).setStyle(fontStyle);
            rc = typefaceBuilder.build();
        } catch (Exception e) {
            rc = null;
        }
        return rc;
    }

    @Override
    public Typeface createFromFontFiles(Context context, FontInfo[] fontUrlEntries, int style) {
        Typeface rc;
        ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily.Builder metaFamilyBuilder = null;
            for (FontInfo entry : fontUrlEntries) {
                // try-with-resources closes each descriptor at the end of its iteration, including
                // after a skip or an exception.
                try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(entry.getUri(), "r", null)) {
                    // A null descriptor is skipped like a file that failed to load.
                    if (pfd == null) {
                        continue;
                    }

                    Font.Builder fontBuilder = new Font.Builder(pfd)
                            .setWeight(entry.getWeight())
                            .setSlant(entry.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(entry.getTtcIndex());
                    Font f = fontBuilder.build();

                    if (metaFamilyBuilder == null) {
                        metaFamilyBuilder = new FontFamily.Builder(f);
                    } else {
                        metaFamilyBuilder.addFont(f);
                    }
                } catch (IOException e) { // Just skip this file
                }
            }
            // Null when there are no entries or none could be opened and built.
            if (metaFamilyBuilder == null) {
                return null; // No font is loaded
            }
            FontFamily family = metaFamilyBuilder.build();
            // The bold and italic bits map to weight and slant in the same way as in
            // createFromFontInfo.
            int weight = (style & Typeface.BOLD) != 0
                    ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL;
            int slant = (style & Typeface.ITALIC) != 0
                    ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT;
            FontStyle fontStyle = new FontStyle(weight, slant);
            Typeface.CustomFallbackBuilder typefaceBuilder =
                    new Typeface.CustomFallbackBuilder(family).setStyle(fontStyle);
            rc = typefaceBuilder.build();
        } catch (Exception e) {
            rc = null;
        }
        return rc;
    }

    @Override
    public Typeface createFromInputStream(Context context, InputStream is) {
        // Unsupported here: every call throws.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromResourceFile(Context ctx, Resources res, int id, String path, int cookie) {
        Typeface build;
        try {
            Font font = new Font.Builder(res, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            Typeface.CustomFallbackBuilder customFallbackBuilder = new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle());
            build = customFallbackBuilder.build();
        } catch (Exception e) {
            build = null;
        }
        return build;
    }

    @Override
    public FontInfo findBestFontFile(int resultCode, FontInfo[] fonts) {
        // Unsupported here: every call throws.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
