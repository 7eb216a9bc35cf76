/*
 * Toolbar status flags that each occupy a separate bit, so they can be ORed together and tested
 * with AND.
 */
package renmelio.core.ant.antmacro;

public class TBUIAntToolbarStatus {
    //显示
    public final static int ANT_TOOLBAR_STATUS_SHOW = 0x0001;
    //下拉
    public final static int ANT_TOOLBAR_STATUS_PULL = 0x0004;
    //可用
    public final static int ANT_TOOLBAR_STATUS_ENABLE = 0x0010;
}
