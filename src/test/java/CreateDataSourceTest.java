/*
 * Tests CreateFileDataSource against the stub installer framework. Each test first builds a Sales
 * data source for the SQLite3 driver. It then installs, changes or removes that data source and
 * reads back the INI file named by the ODBCINI environment variable, or checks which event types
 * were logged.
 */
import static org.junit.Assert.*;

import com.installshield.product.ProductBuilderSupport;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class CreateDataSourceTest {

	/**
	 * Collects the type of every logged event, each followed by a space.
	 */
	String itsEvents = "";
	ProductBuilderSupport itsSupport = new ProductBuilderSupport() {
		public void logEvent(Object source, String type, Object event) {
			itsEvents += type + " ";
		}
	};
	CreateFileDataSource itsAction = new CreateFileDataSource();
	{
		itsAction.setDriver("SQLite3");
		itsAction.setDataSourceName("Sales");
		// Runs once per test, since JUnit 4 creates a new instance for each test method.
		itsAction.build(itsSupport);
	}

	String ini() throws Exception {
		return Files.readString(Path.of(System.getenv("ODBCINI")));
	}

	@Test
	public void buildBundlesTheHelper() {
		assertTrue(Files.exists(Path.of("target/resources/odbcreg.dll")));
	}

	@Test
	public void installAddsAndUninstallRemoves() throws Exception {
		itsAction.setDescription("Sales data");
		itsAction.setDefaultDir("data");
		itsAction.install(itsSupport);
		assertTrue(ini().contains("[Sales]\nDriver=SQLite3\nDefaultDir=/opt/app\\data\nDescription=Sales data\n"));
		itsAction.uninstall(itsSupport);
		assertFalse(ini().contains("[Sales]"));
	}

	@Test
	public void performActionAddsAndRemoves() throws Exception {
		itsAction.addAttribute("UID=clerk");
		itsAction.setAction("ADD");
		itsAction.performAction(itsSupport);
		assertTrue(ini().contains("UID=clerk\n"));
		itsAction.performAction(itsSupport);
		assertFalse(ini().contains("UID"));
		itsAction.setAction("Remove");
		itsAction.performAction(itsSupport);
		assertFalse(ini().contains("[Sales]"));
	}

	@Test
	public void errorsAreLogged() {
		itsAction.performAction(itsSupport);
		// With drive.c pointing nowhere, the stub cannot read the source file, so this build is
		// expected to log the second err; the next line restores the property.
		System.setProperty("drive.c", "none");
		itsAction.build(itsSupport);
		System.setProperty("drive.c", "target/c");
		assertEquals("err err ", itsEvents);
	}
}
