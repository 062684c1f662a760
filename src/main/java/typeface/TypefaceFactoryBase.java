package typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.io.InputStream;

/**
 * The ways a typeface factory builds a typeface: from a font family resource, from provider font
 * files, from a stream or from one resource file, plus picking the best provider file.
 */
public abstract class TypefaceFactoryBase {

    /**
     * style is a Typeface style constant such as Typeface.BOLD.
     */
    public abstract Typeface createFromFontInfo(Context context, FontFamilyFilesResourceEntry info, Resources resources, int style);

    /**
     * fontUrlEntries are the files a font provider returned; style is as above.
     */
    public abstract Typeface createFromFontFiles(Context context, FontInfo[] fontUrlEntries, int style);

    /**
     * Builds the typeface from the font bytes in is.
     */
    public abstract Typeface createFromInputStream(Context context, InputStream is);

    public abstract Typeface createFromResourceFile(Context ctx, Resources res, int id, String path, int cookie);

    /**
     * Picks one entry of fonts as the best match.
     */
    public abstract FontInfo findBestFontFile(int resultCode, FontInfo[] fonts);
}
