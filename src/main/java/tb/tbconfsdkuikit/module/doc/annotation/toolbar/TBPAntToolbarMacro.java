package tb.tbconfsdkuikit.module.doc.annotation.toolbar;

/**
 * 文件描述：标注栏定义类
 */
public class TBPAntToolbarMacro {

    //标注『笔』
    public static final int item_flag_pen                  = 1 << 0;
    //标注『橡皮』
    public static final int item_flag_rubber               = 1 << 1;
    //标注『笔属性』
    public static final int item_flag_penset               = 1 << 2;
    //标注『箭头』
    public static final int item_flag_arrow                = 1 << 3;
    //标注『清屏』
    public static final int item_flag_clearscreen          = 1 << 4;
    //标注『浏览文档』
    public static final int item_flag_browsedocs           = 1 << 5;

}
