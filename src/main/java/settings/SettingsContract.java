package settings;

import contract.ScreenContract;

/**
 * Contract for the settings screen. It adds nothing to the base contract.
 */
public interface SettingsContract extends ScreenContract {

    abstract class Base extends ScreenContract.Base{

    }
}
