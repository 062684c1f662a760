package font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Typeface;
import android.net.Uri;

import androidx.core.provider.FontsContractCompat.FontInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TypefaceFactoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a font entry for a file in the temp folder; the file is written only when present is
     * true, so otherwise opening it fails.
     */
    private FontInfo entry(String name, boolean present) throws Exception {
        File file = new File(folder.getRoot(), name);
        if (present) Files.write(file.toPath(), new byte[]{0, 1, 0, 0});
        // Every entry says weight 400, upright, collection index 0.
        return new FontInfo(Uri.fromFile(file), 0, 400, false, 0);
    }

    @Test
    public void fontFilesBuildATypefaceInTheAskedWeight() throws Exception {
        // BOLD_ITALIC is asked for below, so the expected 700 comes from the style, not from the
        // entries' 400.
        ApiTypefaceFactory factory = new ApiTypefaceFactory();
        // A file that cannot be opened is skipped; the family is built from the rest.
        Typeface bold = factory.createFromFontFiles(app, new FontInfo[]{entry("missing.ttf", false), entry("regular.ttf", true)}, Typeface.BOLD_ITALIC);
        // Robolectric reports the typeface's weight as its style.
        assertEquals(700, bold.getStyle());
        // With no file that can be opened there is no family, and the result is null.
        assertNull(factory.createFromFontFiles(app, new FontInfo[]{entry("missing.ttf", false)}, Typeface.NORMAL));
    }

    @Test
    public void legacyHelperBuildsTheDefaultFamilyTypeface() {
        // A null families argument still yields a typeface, not null.
        assertNotNull(new LegacyTypefaceHelper().createFromFamiliesWithDefault(null));
    }
}
