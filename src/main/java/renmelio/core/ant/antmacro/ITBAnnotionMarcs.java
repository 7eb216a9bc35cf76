package renmelio.core.ant.antmacro;

/**
 * Result codes plus fixed sizes used for annotation.
 */
public class ITBAnnotionMarcs {

	/** 最大翻页值*/
	public final static int RESULT_S_ANT_WB_MAX_PAGENUMBER = 6;
	/** 最大批注数值*/
	public final static int RESULT_S_ANT_DOC_MAX = 7;
	/** 有效值*/
	public final static int RESULT_S_ANT_OK = 0;
	/** 标注 书写板 背景图宽度(nWidth)*/
	public final static short WB_BKG_WIDTH = 1920;
	/** 标注 书写板 背景图高度(nHeight)*/
	public final static short WB_BKG_HEIGHT = 1080;

	/**
	 * dpi: dots per inch
	 * */
	public final static short WINDOWS_DPI = 96;
	/**
	 * With WINDOWS_DPI this gives 1440 / 96 = 15 twips per pixel.
	 */
	public final static int TWIPS_PER_INCH = 1440;
	/** 笔宽*/
	public final static short ANNOTATION_PEN_WIDTH_44 = 44;
	/** 笔宽*/
	public final static short ANNOTATION_PEN_WIDTH_104 = 104;
	/** 橡皮宽度*/
	public final static short ANNOTATION_RUBBER_WIDTH_420 = 420;

}
