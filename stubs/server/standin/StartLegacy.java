/*
 * The start command for the old forum app (StartApp with -Dapp=legacy runs this): the same steps under the old app's
 * own Application, cn.talletia.bbs.MainApplication.
 */
package standin;

import org.robolectric.annotation.Config;

@Config(application = cn.talletia.bbs.MainApplication.class)
public class StartLegacy extends StartApp {
}
