// Example doing the installer's part: build|install|uninstall driver dsn description dir
import com.installshield.product.ProductBuilderSupport;

public class Installer {

	public static void main(String[] args) {
		CreateFileDataSource action = new CreateFileDataSource();
		action.setDriver(args[1]);
		action.setDataSourceName(args[2]);
		action.setDescription(args[3]);
		action.setDefaultDir(args[4]);
		ProductBuilderSupport support = new ProductBuilderSupport();
		switch (args[0]) {
			case "build" -> action.build(support);
			case "install" -> action.install(support);
			case "uninstall" -> action.uninstall(support);
		}
	}
}
