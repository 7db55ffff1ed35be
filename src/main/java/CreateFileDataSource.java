/*
 * Adds a DefaultDir attribute built from the resolved install location, then runs the parent's add
 * action on install and its remove action on uninstall.
 */
import com.installshield.product.ProductActionSupport;

public class CreateFileDataSource extends CreateDataSource {

	public CreateFileDataSource() {
		super();
	}

	private void createFileDataSourceAttributes() {

		String installDir = resolveString("$P(absoluteInstallLocation)");
		// With install location C:\App and default dir data, this adds DefaultDir=C:\App\data,
		// ahead of Description and DSN.
		addAttribute("DefaultDir=" + installDir + "\\" + itsDefaultDir);

	}

	public String getDefaultDir() {
		return itsDefaultDir;
	}

	public void install(ProductActionSupport support) {

		createFileDataSourceAttributes();
		setAction("add");
		performAction(support);
	}

	public void setDefaultDir(String defaultDir) {
		itsDefaultDir = defaultDir;
	}

	public void uninstall(ProductActionSupport support) {

		createFileDataSourceAttributes();
		setAction("remove");
		performAction(support);
	}

	private String itsDefaultDir;

}
