/*
 * Shows a bottom-anchored dialog with one non-cyclic wheel for picking a single string, and
 * reports the choice through onDataPickedListener. The constructor styles the window. It then
 * calls initViews, which fills the shared data list according to dataType: bank names, the
 * province array, or the cities of the province given as conditionString. initViews also binds an
 * adapter that reads that list and preselects an item. setData and setSelectString may be called
 * afterwards to swap the list or move the selection. The finish button passes the current item, or
 * a fallback text when the list is empty, to the listener and closes the dialog.
 */
package com.velrivo.live.widget.views;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.velrivo.live.R;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live.utils.util.StrUtil;
import com.velrivo.live.wheel.AbstractWheelTextAdapter;
import com.velrivo.live.wheel.OnWheelClickedListener;
import com.velrivo.live.wheel.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 数据选择器
 */
public class WheelDataPickerDialog extends Dialog {

    /**
     * Type codes chosen by the caller; DEFAULT_TYPE builds no items, so its list stays empty until
     * setData supplies one.
     */
    public static final int DEFAULT_TYPE = 0;
    public static final int BANK_TYPE = 1;
    public static final int PROVINCE_TYPE = 2;
    public static final int CITY_TYPE = 3;

    /**
     * Receives the picked text together with the type code the dialog was constructed with.
     */
    public interface onDataPickedListener {
        void onPicked(String answer, int dataType);
    }

    WheelView dataWheel;

    /**
     * Backing list read by the adapter and the finish button; buildData fills it in place, while
     * setData swaps in another list object.
     */
    private List<String> data = new ArrayList<>();
    private final Activity mContext;
    private final int dataType;
    private AbstractWheelTextAdapter adapter;
    /**
     * Province name used as a cityNames key when dataType is CITY_TYPE; the other types ignore it.
     */
    private final String conditionString;

    public WheelDataPickerDialog(Activity context, int type, String conditionStr, final onDataPickedListener listener) {
        super(context);
        this.mContext = context;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ff000000")));
        getWindow().setWindowAnimations(R.style.dialog_bottom_anim);
        View v = getLayoutInflater().inflate(R.layout.dialog_data_picker, null);
        // The content view takes the full screen width so the bottom-anchored dialog spans the
        // display from edge to edge.
        int screenWidth = mContext.getWindowManager().getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        super.setContentView(v, params);
        // dataType and conditionString must be assigned before initViews, because buildData reads
        // both; provinceNames and cityNames are already initialized here since field initializers
        // run right after super.
        this.dataType = type;
        this.conditionString = conditionStr;
        initViews();
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Guards the get against an empty list by sending the fallback text 空 instead
                    // of indexing.
                    String str = QUtil.getSize(data) > 0 ? data.get(dataWheel.getCurrentItem()) : "空";
                    listener.onPicked(str, type);
                }
                dismiss();
            }
        });
    }

    /**
     * Replaces the list object rather than copying into it; the adapter reads the field on every
     * call, so it sees the new list, and the default selection is recomputed for the new size.
     * Returns this for chaining.
     */
    public WheelDataPickerDialog setData(List<String> data) {
        this.data = data;
        setCurrentItem();
        return this;
    }

    /**
     * Moves the wheel to the first entry equal to selectStr; a blank string, or one not in the
     * list, leaves the selection unchanged.
     */
    public void setSelectString(String selectStr) {
        if (!StrUtil.isBlank(selectStr)) {
            int size = QUtil.getSize(data);
            for (int i = 0; i < size; i++) {
                if (selectStr.equals(data.get(i))) {
                    dataWheel.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    public void setAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Runs once, from initViews. For CITY_TYPE, a blank conditionString falls back to the text 北京,
     * giving the one-item list [北京]; a key such as 海南 splits into eight cities; a non-blank key
     * missing from the map returns null, so the list ends up empty.
     */
    private void buildData() {
        if (dataType == BANK_TYPE) {
            data.add("工商银行");
            data.add("中国银行");
            data.add("建设银行");
            data.add("农业银行");
        } else if (dataType == PROVINCE_TYPE) {
            changeToList(provinceNames);
        } else if (dataType == CITY_TYPE) {
            cityNames.put("北京", "北京");
            cityNames.put("上海", "上海");
            cityNames.put("天津", "天津");
            cityNames.put("重庆", "重庆");
            cityNames.put("香港", "香港");
            cityNames.put("澳门", "澳门");
            cityNames.put("河北", "石家庄 沧州 承德 秦皇岛 唐山 保定 廊坊 邢台 衡水 张家口 邯郸 任丘 河间 泊头 武安 沙河 南宫 深州 冀州 黄骅 高碑店 安国 涿州 定州 三河 霸州 迁安 遵化 鹿泉 新乐 晋州 藁城 辛集");
            cityNames.put("山西", "太原 长治 大同 阳泉 朔州 临汾 晋城 忻州 运城 晋中 吕梁 古交 潞城 高平 原平 孝义 汾阳 介休 侯马 霍州 永济 河津");
            cityNames.put("辽宁", "沈阳 大连 本溪 阜新 葫芦岛 盘锦 铁岭 丹东 锦州 营口 鞍山 辽阳 抚顺 朝阳 瓦房店 兴城 新民 普兰店 庄河 北票 凌源 调兵山 开原 灯塔 海城 凤城 东港 大石桥 盖州 凌海 北镇");
            cityNames.put("吉林", "长春 白城 白山 吉林 辽源 四平 通化 松原 延边(延吉) 珲春 龙井 舒兰 临江 公主岭 梅河口 德惠 九台 榆树 磐石 蛟河 桦甸 洮南 大安 双辽 集安 图们 敦化 和龙");
            cityNames.put("黑龙江", "哈尔滨 大庆 大兴安岭 鹤岗 黑河 鸡西 佳木斯 牡丹江 七台河 双鸭山 齐齐哈尔 伊春 绥化 虎林 五常 密山 宁安 漠河 海伦 肇东 安达 海林 绥芬河 富锦 同江 铁力 五大连池 北安 讷河 阿城 尚志 双城");
            cityNames.put("江苏", "南京 苏州 扬州 无锡 南通 常州 连云港 徐州 镇江 淮安 宿迁 泰州 太仓 盐城 高邮 新沂 金坛 溧阳 淮阴 江宁 睢宁 清江 昆山 常熟 江阴 宜兴 邳州 张家港 吴江 如皋 海门 启东 大丰 东台 仪征 扬中 句容 丹阳 兴化 姜堰 泰兴 靖江");
            cityNames.put("浙江", "杭州 宁波 温州 丽水 奉化 宁海 临海 三门 绍兴 舟山 义乌 北仑 慈溪 象山 余姚 天台 温岭 仙居 台州 嘉兴 湖州 衢州 金华 余杭 德清 海宁 临安 富阳 建德 平湖 桐乡 诸暨 上虞 嵊州 江山 兰溪 永康 东阳 瑞安 乐清 龙泉");
            cityNames.put("安徽", "合肥 黄山 芜湖 铜陵 安庆 滁州 宣城 阜阳 淮北 蚌埠 池州 青阳 九华山景区 黄山景区 巢湖 亳州 马鞍山 宿州 六安 淮南 绩溪 界首 明光 天长 桐城 宁国");
            cityNames.put("福建", "福州 厦门 泉州 漳州 龙岩 三明 南平 永安 宁德 莆田 闽侯 福鼎 罗源 仙游 福清 长乐 云霄 长泰 东山岛 邵武 石狮 晋江 建阳 福安 漳平 龙海 南安 建瓯 武夷山");
            cityNames.put("江西", "南昌 九江 赣州 景德镇 萍乡 新余 吉安 宜春 抚州 上饶 鹰潭 陵川 瑞金 井冈山 瑞昌 乐平 南康 德兴 丰城 樟树 高安 贵溪");
            cityNames.put("山东", "济南 青岛 烟台 威海 潍坊 德州 滨州 东营 聊城 菏泽 济宁 临沂 淄博 泰安 枣庄 日照 莱芜 海阳 平度 莱阳 青州 肥城 章丘 即墨 利津 武城 桓台 沂源 曲阜 龙口 胶州 胶南 莱西 临清 乐陵 禹城 安丘 昌邑 高密 诸城 寿光 栖霞 莱州 蓬莱 招远 文登 荣成 乳山 滕州 兖州 邹城 新泰");
            cityNames.put("河南", "郑州 安阳 济源 鹤壁 焦作 开封 濮阳 三门峡 驻马店 商丘 新乡 信阳 许昌 周口 南阳 洛阳 平顶山 漯河 中牟 洛宁 荥阳 登封 项城 灵宝 义马 舞钢 长葛 禹州 林州 辉县 卫辉 沁阳 孟州 偃师 新密 登封 新郑 汝州 永城 邓州 巩义");
            cityNames.put("湖北", "武汉 十堰 宜昌 鄂州 黄石 襄樊 荆州 荆门 孝感 黄冈 咸宁 随州 恩施 仙桃 天门 潜江 神农架 沙市 老河口 利川 当阳 枝江 宜都 松滋 洪湖 石首 赤壁 大冶 麻城 武穴 广水 安陆 应城 汉川 钟祥 宜城 枣阳 丹江口");
            cityNames.put("湖南", "长沙 张家界 株洲 韶山 衡阳 郴州 冷水江 娄底 耒阳 永州 湘乡 湘潭 常德 益阳 怀化 邵阳 岳阳 吉首 大庸 韶山 常宁 浏阳 津市 沅江 汨罗 临湘 醴陵 资兴 武冈 洪江");
            cityNames.put("广东", "广州 深圳 珠海 东莞 佛山 潮州 汕头 湛江 中山 惠州 河源 揭阳 梅州 肇庆 茂名 云浮 阳江 江门 韶关 乐昌 化州 从化 鹤山 汕尾 清远 顺德 雷州 廉江 吴川 高州 信宜 阳春 罗定 四会 高要 开平 台山 恩平 陆丰 普宁 兴宁 南雄 连州 英德 增城");
            cityNames.put("广西", "南宁 柳州 北海 百色 梧州 贺州 玉林 河池 桂林 钦州 防城港 来宾 崇左 贵港 北流 宜州 桂平 岑溪 东兴 凭祥 合山");
            cityNames.put("海南", "海口 三亚 琼海 儋州 文昌 万宁 东方 五指山");
            cityNames.put("四川", "成都 内江 峨眉山 绵阳 宜宾 泸州 攀枝花 自贡 资阳 崇州 西昌 都江堰 遂宁 乐山 达州 江油 大邑 金堂 德阳 南充 广安 广元 巴中 雅安 眉山 阿坝(马尔康) 甘孜(康定) 三台 丹棱 梁平 万县 广汉 汶川县 什邡 彭州 绵竹 邛崃 阆中 华蓥 万源 简阳");
            cityNames.put("贵州", "贵阳 安顺 铜仁 六盘水 遵义 毕节 兴义 凯里 都匀 福泉 仁怀 赤水 清镇");
            cityNames.put("云南", "昆明 西双版纳 大理 德宏(潞西) 思茅 玉溪 曲靖 保山 昭通 临沧 丽江 文山 个旧 楚雄 迪庆(香格里拉) 宜良 沅江 安宁 宣威 瑞丽 开远 景洪");
            cityNames.put("西藏", "拉萨 那曲 昌都 山南 日喀则 阿里(噶尔) 林芝");
            cityNames.put("陕西", "西安 宝鸡 延安 兴平 咸阳 铜川 渭南 汉中 榆林 安康 商洛 周至 韩城 华阴");
            cityNames.put("甘肃", "兰州 嘉峪关 酒泉 临夏 白银 天水 武威 张掖 平凉 庆阳 定西 陇南(成县) 甘南(合作) 敦煌 金昌 玉门");
            cityNames.put("青海", "西宁 海东(平安) 海北(海晏) 黄南(同仁) 海南(共和) 果洛(玛沁) 海西(德令哈) 玉树 格尔木");
            cityNames.put("内蒙古", "呼和浩特 呼伦贝尔(海拉尔) 包头 赤峰 鄂尔多斯 巴彦淖尔盟(临河) 阿拉善盟(阿拉善左旗) 兴安盟(乌兰浩特) 通辽 乌海 乌兰察布盟(集宁) 锡林郭勒盟(锡林浩特) 满洲里 扎兰屯 牙克石 根河 额尔古纳 阿尔山 霍林郭勒 二连浩特 丰镇");
            cityNames.put("宁夏", "银川 石嘴山 吴忠 固原 中卫 灵武 青铜峡");
            cityNames.put("新疆", "乌鲁木齐 克拉玛依 哈密 喀什 吐鲁番 石河子 图木舒克 和田 昌吉 阿图什 库尔勒 博乐 伊宁 阿拉尔 阿克苏 五家渠 北屯 阜康 米泉 奎屯 塔城 乌苏 阿勒泰");
            cityNames.put("台湾", "台北 台中 台南 高雄 基隆 新竹 嘉义 宜兰 桃园 彰化 苗栗 云林 屏东 彭湖 花莲");

            String cityString = !StrUtil.isBlank(conditionString) ? cityNames.get(conditionString) : "北京";
            changeToList(!StrUtil.isBlank(cityString) ? cityString.split(" ") : new String[0]);
        }
    }

    /**
     * Lists of three or four items start on index 1, and every other size starts on index 2: the
     * four banks open on 中国银行, the 34 provinces on 天津. Does nothing before dataWheel has been
     * found.
     */
    private void setCurrentItem() {
        if (dataWheel != null) {
            if (QUtil.getSize(data) > 2 && QUtil.getSize(data) < 5) {
                dataWheel.setCurrentItem(1);
            }else{
                dataWheel.setCurrentItem(2);
            }
        }
    }

    private void initViews(){
        dataWheel = (WheelView) findViewById(R.id.data_wheel);
        buildData();
        // The anonymous adapter reads the data field on each call instead of holding its own list,
        // which is what lets a later setData take effect.
        adapter = new AbstractWheelTextAdapter(mContext,R.layout.wheel_dialog_bank_view) {
            @Override
            public int getItemsCount() {
                return data.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return data.get(index);
            }
        };
        dataWheel.setViewAdapter(adapter);
        dataWheel.setCyclic(false);//取消可循环滚动
        setCurrentItem();

        // 点击非当前项时滚动到该项
        OnWheelClickedListener onWheelClickedListener = new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                // Taps on the current item are ignored; any other tap scrolls there with
                // animation, using a duration value of 500.
                if (itemIndex != wheel.getCurrentItem())
                    wheel.setCurrentItem(itemIndex, true, 500);
            }
        };
        dataWheel.addClickingListener(onWheelClickedListener);
    }

    /**
     * Clears data before copying, so a repeated call replaces the items rather than appending; an
     * empty array leaves the list empty.
     */
    private void changeToList(String[] strings) {
        int size = strings.length;
        data.clear();
        for (int i=0; i<size; i++)
            data.add(strings[i]);
    }

    /**
     * Thirty-four names in picker order; each one is also a key of cityNames, so a value picked
     * with PROVINCE_TYPE can be passed as conditionStr for CITY_TYPE.
     */
    private final String []provinceNames = {"北京","上海","天津","重庆","香港","澳门","河北","山西","内蒙古","辽宁","吉林","黑龙江","江苏","浙江","安徽","福建","江西","山东","河南","湖北","湖南","广东","广西","海南","四川","贵州","云南","西藏","陕西","甘肃","青海","宁夏","新疆","台湾"};
    /**
     * Maps a province name to its cities as one space-separated string; it is filled only in the
     * CITY_TYPE branch of buildData.
     */
    private final HashMap<String, String>cityNames = new HashMap<>();



}
