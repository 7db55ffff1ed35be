/*
 * Registers or removes a data source during installation through a native library that ships with
 * the product. At build time a DLL is packaged as a resource. At install time performAction
 * extracts it to a temporary file and loads it. It then appends Description and DSN entries to the
 * attribute list and passes driver, count and list to a native add or remove call. Attributes
 * added before performAction go along with these, and the count is reset afterwards.
 */
import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBuilderSupport;
import com.installshield.product.ProductException;
import com.installshield.util.FileUtils;

import java.io.IOException;
import java.net.URL;

public class CreateDataSource extends ProductAction {

	public CreateDataSource() {
	}

	public void addAttribute(String attribute) {
		// Attributes past the fiftieth are dropped silently, so the count handed to the native
		// calls never exceeds the array length.
		if (itsAttributeCount < MAX_ATTRIBUTE_COUNT) {
			itsAttributeArray[itsAttributeCount] = attribute;
			itsAttributeCount++;
		}
	}

	public static native boolean addDataSrc(String driver, int attributeCount, String attributes[]);

	public void build(ProductBuilderSupport support) {
		try {
			support.putResource("C:\\windows\\odbcreg.dll", "odbcreg.dll");
		} catch (IOException ioException) {
			support.logEvent(this, "err", ioException);
		}
	}

	private void createDataSourceAttributes() {
		addAttribute("Description=" + getDescription());
		addAttribute("DSN=" + getDataSourceName());
	}

	public String getAction() {
		return itsAction;
	}

	public String getDataSourceName() {
		return itsDataSourceName;
	}

	public String getDescription() {
		return itsDescription;
	}

	public String getDriver() {
		return itsDriver;
	}

	public void install(ProductActionSupport support) throws ProductException {
	}

	// Loads the bundled native library and adds or removes the data source
	public void performAction(ProductActionSupport support) {
		try {
			URL url = getResource("odbcreg.dll");
			String filePath = FileUtils.createTempFile(url);
			System.load(filePath);
			createDataSourceAttributes();
			// Only the word remove, in any letter case, removes the data source; any other value
			// adds it.
			if (getAction().equalsIgnoreCase("remove")) {
				removeDataSrc(getDriver(), itsAttributeCount, itsAttributeArray);
			} else {
				addDataSrc(getDriver(), itsAttributeCount, itsAttributeArray);
			}
		} catch (Exception exception) {
			support.logEvent(this, "err", exception);
		} finally {
			// Resetting in finally gives the next action an empty list even after a failure, so
			// entries are never passed twice.
			itsAttributeCount = 0;
		}
	}

	public void removeAttribute() {
		itsAttributeCount--;
	}

	public static native boolean removeDataSrc(String driver, int attributeCount, String attributes[]);

	public void setAction(String action) {
		itsAction = action;
	}

	public void setDataSourceName(String dataSourceName) {
		itsDataSourceName = dataSourceName;
	}

	public void setDescription(String description) {
		itsDescription = description;
	}

	public void setDriver(String driver) {
		itsDriver = driver;
	}

	public void uninstall(ProductActionSupport support) throws ProductException {
	}

	/**
	 * Kept by each instance and cleared after each action.
	 */
	private int itsAttributeCount = 0;
	/**
	 * Sizes itsAttributeArray when each instance is created; changing this value afterwards does
	 * not resize existing arrays.
	 */
	private static int MAX_ATTRIBUTE_COUNT = 50;
	private String[] itsAttributeArray = new String[MAX_ATTRIBUTE_COUNT];
	private String itsDriver;
	private String itsAction;
	private String itsDescription;
	private String itsDataSourceName;
}
