/*
 * Checks that ExternalResources overrides the app's packaged strings with text loaded from a plain
 * file or from a zip, where each line reads key=text and ends in CRLF. From a file, a key may be a
 * numeric resource id, read back with getString, or a name, read back with getStringByKey. An id
 * that the file leaves out still answers with the packaged string. From a zip, a resource name is
 * mapped to its id, so getString by id answers with the loaded text.
 */
package eu.jaltevia.topeleven.android.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import eu.jaltevia.topeleven.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExternalResourcesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Built on the application's own assets and resources, so anything not loaded falls back to
	 * the packaged values; JUnit makes a new instance for each test.
	 */
	private final ExternalResources resources = new ExternalResources(context.getAssets(), context.getResources());

	@Test
	public void stringsFromAFileAnswerByIdAndByKey() throws Exception {
		File file = folder.newFile("strings.txt");
		FileOutputStream out = new FileOutputStream(file);
		// The first key is the resource id written as a decimal number, and the second is a plain
		// name; the {0} placeholder is kept as it is.
		out.write((R.string.Agree + "=Einverstanden\r\nClubShop_ItemLabelTemplate_1={0} Tokens\r\n").getBytes("UTF-8"));
		out.close();

		assertTrue(resources.loadFromFile(file));
		assertEquals("Einverstanden", resources.getString(R.string.Agree));
		assertEquals("{0} Tokens", resources.getStringByKey("ClubShop_ItemLabelTemplate_1"));
		assertEquals(context.getString(R.string.Disagree), resources.getString(R.string.Disagree));
	}

	@Test
	public void stringsFromAZipAreMappedByName() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry("de.txt"));
		// Here Agree appears by its resource name rather than its number, which the loader must
		// turn into the same id.
		zip.write("Agree=Einverstanden\r\nwelcome_notif_1_text=Willkommen\r\n".getBytes("UTF-8"));
		zip.close();

		assertTrue(resources.loadFromZip(new ZipInputStream(new ByteArrayInputStream(bytes.toByteArray()))));
		assertEquals("Einverstanden", resources.getString(R.string.Agree));
		assertEquals("Willkommen", resources.getStringByKey("welcome_notif_1_text"));
	}
}
