/*
 * Holds the string addresses of every mall web API call and two layout style codes, all as public
 * static final fields read directly by other classes. Each endpoint is built by joining a path
 * name onto one versioned base prefix, so the host and API version are set in one place. Fields
 * whose value ends in a slash expect the caller to append an id as the last path segment, while
 * the rest are complete addresses. There is no instance state and no call order to respect,
 * because every value is fixed when the class loads.
 */
package cn.evberen.android;

/**
 * Only static constants live here, so the class is used by name and never needs an object; Java
 * treats each field as a constant expression, so code that reads one gets the joined text copied
 * in and must be rebuilt to see a change.
 */
public class Constants {
    /**
     * Base prefix for every endpoint below; the trailing slash is what lets each appended name
     * become its own path segment, so dropping it would glue the version and method name together.
     */
    public static final String URL_MALL_V1 = "http://mallapi.example/api/v1/";

    /**
     * Root of the same host without the version segment; none of the endpoint strings in this
     * class are built from it.
     */
    public static final String URL_MALL = "http://mallapi.example/";

    /**
     * Typical endpoint: the prefix plus a method name gives the complete address ending in
     * updateSelrozoMemberByMember.
     */
    public static final String URL_UPDATEUSERINFO = URL_MALL_V1 + "updateSelrozoMemberByMember";

    public static final String URL_CertificationUrl = URL_MALL_V1 + "checkSelrozoStore";//商家认证

    public static final String URL_isMall = URL_MALL_V1 + "validationStoreName";//店铺名称校验

    /**
     * Ends in a slash because the member id is appended by the caller, so appending 42 yields the
     * address ending selectSelrozoStoreIdByMemberId/42.
     */
    public static final String URL_getStoreIdBymemberId = URL_MALL_V1 + "selectSelrozoStoreIdByMemberId/";

    public static final String URL_CREATEMall = URL_MALL_V1 + "insertSelrozoStore";//创建店铺

    public static final String URL_updateMall = URL_MALL_V1 + "updateSelrozoStore";//编辑店铺

    public static final String URL_PUBLISHGOODS = URL_MALL_V1 + "insertGoods";//商品发布

    public static final String URL_EDITGoods = URL_MALL_V1 + "updateSelrozoGoodsByGoodsId";//编辑商品

    public static final String URL_GET_ALLFENLEI = URL_MALL_V1 + "getAllStoreGoodsClassListByStoreId";//获取商家二级分类

    public static final String URL_NEWFENLEI = URL_MALL_V1 + "insertSelrozoStoreGoodsClass";//新建商家商品分类

    public static final String URL_updateStoreFenlei = URL_MALL_V1 + "updateStoreGoodsClassName";//修改商家商品分类名称

    /**
     * The class id to delete goes after the trailing slash rather than in a request body.
     */
    public static final String URL_delectgoods = URL_MALL_V1 + "deleteSelrozoStoreGoodsClass/";//删除商家商品的分类

    public static final String URL_delectAllGoods = URL_MALL_V1 + "batchDelectSelrozoGoods";//批量删除商品

    public static final String URL_SHANGXIAJIAGOODS = URL_MALL_V1 + "updateSelrozoGoodsGoodsState";//商品上下架

    /**
     * Unlike most entries, the path has two segments below the version, shopCart then addCart.
     */
    public static final String URL_AlertCart = URL_MALL_V1 + "shopCart/addCart";//编辑购物车

    public static final String URL_GETCARTLISTGOODS = URL_MALL_V1 + "getSelrozoCartByMemberIdAndStoreId";//获取购物车商品列表

    public static final String URL_DELETESHOPNC_CART = URL_MALL_V1 + "deleteSelrozoCartByCartIdStr";//删除购物车商品

    /**
     * Layout style code 1; it and the value on the next constant must stay distinct for a
     * comparison against them to tell the two styles apart.
     */
    public static final int LinearLayoutStyle = 1;

    /**
     * Layout style code 2, the staggered grid counterpart of code 1.
     */
    public static final int StagedGridLayoutStyle = 2;

    public static final String Url_GETFenleiTwo = URL_MALL_V1 + "selectGoodsClass2ByScIdAndGcId";//根据类型id获取商品二级分类

    public static final String Url_GetFenleiThird = URL_MALL_V1 + "selectGoodsClass3ByScIdAndGcId";//获取商品三级分类

    public static final String Url_GETLABELDATA = URL_MALL_V1 + "searchGoodsClassAndStoreClass";//根据类id获取分类数据列表

    public static final String Url_GETLABELDATAs = URL_MALL_V1 + "getAllClassAndTemplate";//获取所有分类数据

    public static final String Url_GETSTORE = URL_MALL_V1 + "selectSelrozoStoreByGcId";//根据分类id获取店铺

    /**
     * Already carries two fixed segments after the method name, so it is a complete address and
     * appending an id would add a fourth segment.
     */
    public static final String Url_GETGUIGEDATA = URL_MALL_V1 + "getShopncSpecByClassId/1037/3";//获取规格数据

    /**
     * Store id goes after the trailing slash to fetch that store's first level specs.
     */
    public static final String Url_GETGuigeFirst = URL_MALL_V1 + "getSelrozoSpecByStoreId/";//获取商家的第一级规格

    public static final String Url_UpdateGuigeName = URL_MALL_V1 + "updateShopnSpecValueName";//修改第二级规格的名称

    public static final String Url_UpdateGuigeSecond = URL_MALL_V1 + "updateShopnSpecValueSort";//修改第二级规格的排序

    public static final String Url_ZhidingGuige = URL_MALL_V1 + "updateShopnSpecValueSortToTop";//置顶二级规格

    /**
     * Spec class id is appended after the slash to list its second level values.
     */
    public static final String Url_GETSecondGuige = URL_MALL_V1 + "getSelrozoSpecValueBySpId/";//通过规格类id获取第二级规格

    public static final String Url_ADDGuiGeSecond = URL_MALL_V1 + "insertSelrozoSpecValue";//添加第二级规格

    /**
     * The second level spec id to delete is appended after the slash.
     */
    public static final String Url_DeleteGuigeSecond = URL_MALL_V1 + "deleteShopnSpecValueById/";//删除第二级规格

    public static final String Url_UpdateGuiGeFirst = URL_MALL_V1 + "updateSelrozoSpecName";//修改第一级规格名称

    /**
     * The first level spec id is appended after the slash; the path itself contains an underscore
     * as spelled.
     */
    public static final String Url_deleteFirstGuige = URL_MALL_V1 + "deleteSelrozoSpecBysp_id/";//删除第一级规格

    public static final String Url_ADDGuiGeFirst = URL_MALL_V1 + "insertSelrozoSpecName";//添加商家的第一级规格

    public static final String URL_GET_ALLFENLEINUM = URL_MALL_V1 + "searchStoreGoodsClassAndGoodNum";//第二级分类下商品的数量

    public static final String URL_GET_FIRSTFENLEI = URL_MALL_V1 + "selectGoodsClass1ByScId";//获取第一级分类

    public static final String URL_GET_tuijian = URL_MALL_V1 + "selectSelrozoGoodsIsStoreCommendByStoreId";//店铺推荐商品

    public static final String URL_SELECTSHOPNC_GOODS_ZHONGHE = URL_MALL_V1 + "selectSelrozoGoodsZhonghe";//首页综合商品

    public static final String URL_SELECTSHOPNC_STORE_ZHONGHE = URL_MALL_V1 + "selectShopnStoreZhongheToliufeng";//首页综合店铺

    public static final String URL_ValueGoodsList = URL_MALL_V1 + "selectSelrozoEvaluateGoodsBygoodsId";//商品评价列表

    public static final String Url_Coolection = URL_MALL_V1 + "insertSelrozoFavorites";//收藏商家和商品

    public static final String Url_FoucsStore = URL_MALL_V1 + "focuson";//关注商家

    public static final String URL_SELECT_MEMBER_BY_ID = URL_MALL_V1 + "selectSelrozoMemberById";

    public static final String URL_NoPINGTUANGOODSLIST = URL_MALL_V1 + "selectSelrozoGoodsByPintuanFlag";//非拼团商品列表

    public static final String URL_PINGTUANGOODSLIST = URL_MALL_V1 + "selectSelrozoGoodsByNotPintuanFlag";//拼团商品列表

    /**
     * Search counterpart of the group buy lists above, filtering goods by the group buy flag and a
     * keyword.
     */
    public static final String URL_SearchPINGTUANGOODSLIST = URL_MALL_V1 + "selectShopncsByPintuanFlagAndkeyWord";

    public static final String URL_TuiJianGoods = URL_MALL_V1 + "updateSelrozoGoodsIsStoreCommendByGoodsId";//商品推荐

    public static final String URL_CaiGoods = URL_MALL_V1 + "updateSelrozoGoodssetpOn";//商品强推

    public static final String URL_UpdatePingTuan = URL_MALL_V1 + "updateShopncgoodsPintuanInfo";//商品拼团开启关闭

    /**
     * Cart line update addressed by cart id; the id travels in the request, not the path, since
     * there is no trailing slash.
     */
    public static final String URL_UPDATE_CARTID = URL_MALL_V1 + "updateByCartId";

    public static final String URL_DeletePingTuan = URL_MALL_V1 + "updateSelrozoGoodsByPintuanFlag";//商品拼团开启关闭

    public static final String URL_ZanGoods = URL_MALL_V1 + "updateSelrozoGoodsThumbUp";//商品点赞

    public static final String URL_ZhuanFaGoods = URL_MALL_V1 + "forwardingSelrozoGoods";//转发商品

    public static final String URL_ZhuanFaLive = URL_MALL_V1 + "forwardingLive";//转发直播

    public static final String URL_ZanEvaluateGoods = URL_MALL_V1 + "insertSelrozoEvaluateGoodsThumbup";//商品评价点赞

    public static final String URL_GET_SALING = URL_MALL_V1 + "searchStoreGoodsByStcidsAndWhere";//获取商品列表

    /**
     * Reassigns the store class ids of goods, the companion to the class edits above.
     */
    public static final String URL_updateGoodsFenlei = URL_MALL_V1 + "updateSelrozoGoodsStcids";

    public static final String URL_GET_SELROZO_CART_BY_MEMBERID = URL_MALL_V1 + "getSelrozoCartByMemberId";//获取购物车列表


    public static final String URL_GET_GOODS_BY_GOID_AND_KEYWORD = URL_MALL_V1 + "getGoodsByGdIdAndKeyWord";

    public static final String URL_GET_SELROZO_GOODS_FORM = URL_MALL_V1 + "getSelrozoGoodsFormSelrozoXianshi";//获取折扣商品


    public static final String URL_GET_SELROZO_GOODS_NOT_XIANSHI = URL_MALL_V1 + "getSelrozoGoodsNotXianshi";

    public static final String URL_DELETE_SELROZO__XIANSHI_GOODS = URL_MALL_V1 + "deleteSelrozoXianshiGoods";//删除店铺活动折扣商品


    /**
     * The activity id is appended after the trailing slash to list that activity's goods for
     * editing.
     */
    public static final String URL_GETDISCOUTGODSBYID = URL_MALL_V1 + "seleteSelrozoXianshiGoods/";//修改活动获取商品列表

    public static final String URL_GET_ALL_CLASS = URL_MALL_V1 + "getAllClass";

    public static final String URL_INSERT_SELROZO_XIANSHI = URL_MALL_V1 + "insertSelrozoXianshi";//创建活动

    public static final String URL_UPDATE_SELROZO_XIANSHI = URL_MALL_V1 + "updateSelrozoXianshiGoods";

    /**
     * Lowers a cart quantity, paired with the add endpoint under shopCart.
     */
    public static final String URL_SUBTRACTSHOPNCCART = URL_MALL_V1 + "subtractSelrozoCart";

    public static final String URL_GET_STORE_CLASS = URL_MALL_V1 + "getStoreClass";//商城分类标签

    public static final String URL_GET_STORE_BY_LABEL = URL_MALL_V1 + "getStoreByStoreLabelAndKeyWord";//商城分类标签

    public static final String URL_SEARCH_GOODS_NUMRETURN = URL_MALL_V1 + "searchGoodsNumReturn";

    public static final String URL_SEARCH_GOODS_GETSTORECLASS_RETURNNUM = URL_MALL_V1 + "getStoreClassReturnNum";

    public static final String URL_UPDATE_STORE_FIRST_ORDER = URL_MALL_V1 + "updateSelrozoStoreFisrtOrder";

    public static final String URL_GET_SELROZO_MANSONG_RULE = URL_MALL_V1 + "getSelrozoPManSongRule";//满就送规则

    /**
     * The method name ends with the digit 1 as part of its spelling, not as an appended id.
     */
    public static final String URL_SEARCH_GOODS_NUMRETURN_BY_GCID = URL_MALL_V1 + "searchGoodsNumReturnByGcId1";                                              //获取一级分类下的商品数量

    public static final String URL_DELETE_SELROZO_MANSONG_RULE = URL_MALL_V1 + "deleteSelrozoPManSongRule";            //删除满就送规则

    public static final String URL_INSERT_SELROZO_MANSONG_RULE = URL_MALL_V1 + "insertSelrozoManSong";            //添加满就送规则

    public static final String URL_UPDATE_SELROZO_MANSONG_RULE = URL_MALL_V1 + "updateSelrozoPManSongRule";        //修改满就送规则

    public static final String URL_INSERT_PDCASH = URL_MALL_V1 + "insertSelrozoPdCash";                      //提现

    public static final String URL_INSERT__PDLOG_MEMBERID = URL_MALL_V1 + "selectSelrozoPdLogByMemberId";

    public static final String URL_Searchgoods = URL_MALL_V1 + "searchStoreGoodsAndByStcids";


    /**
     * Resolves to the same address as the next constant, so either name reaches the one
     * updateStoreGoodsClassStcSort endpoint.
     */
    public static final String URL_UpdateGoods = URL_MALL_V1 + "updateStoreGoodsClassStcSort";//修改分类排序

    /**
     * Equal in value to the previous constant, so changing only one of them would make the two
     * names point at different endpoints.
     */
    public static final String URL_ALERT_ALLFENLEI = URL_MALL_V1 + "updateStoreGoodsClassStcSort";//批量修改商品排序

    public static final String URL_UPDATESTORE_SELROZO_PACKAGEMALL = URL_MALL_V1 + "updateSelrozoStorePackageMallByStoreId";

    public static final String URL_PublishGongao = URL_MALL_V1 + "updateSelrozoStoreDescription";//签名修改

    public static final String URL_UpdateGood = URL_MALL_V1 + "updateSelrozoGoodsSort";//商品置顶排序

    public static final String URL_ZhidingGood = URL_MALL_V1 + "updateSelrozoGoodsSortTop";//商品置顶

    public static final String URL_SEARCH_FOCUS_KEYWORD = URL_MALL_V1 + "getSelrozoStoreByFocusAndKeyWord";                //搜索关注的店铺

    public static final String URL_SELROZO_STORE_BY_FOCUS = URL_MALL_V1 + "getSelrozoStoreByFocus";     //获取关注的店铺


    public static final String URL_INSERT_EVALUATEGOODS = URL_MALL_V1 + "insertshopncEvaluateGoods";

    public static final String URL_INSERT_EVALUATESTORE = URL_MALL_V1 + "insertSelrozoEvalutaeStore";

    public static final String URL_UPDATE_EVALUATE_GOODS_CONTENTAGAIN = URL_MALL_V1 + "updateSelrozoEvaluateGoodsContentAgain";    //追加商品评论

    public static final String URL_UPDATE_OPEN_ID = URL_MALL_V1 + "updateSelrozoOpenId";               //绑定微信和app

    /**
     * Forwarding variant that targets forwardingLiveAndBgPath instead of the plain forwardingLive
     * path.
     */
    public static final String URL_ZhuanFaLive1 = URL_MALL_V1 + "forwardingLiveAndBgPath";

    public static final String URL_SEARCH_GOODS_FAVORITES = URL_MALL_V1 + "selectSelrozoGoodsByFavorites";             //查看关注的商品

    public static final String URL_DELETE_FAVORITES = URL_MALL_V1 + "deleteSelrozoFavorites";                //删除关注

    /**
     * Same method path as the store message constant two entries down, but without the slash, so
     * it is used with no appended id.
     */
    public static final String URL_SELECT_SELROZO_STORE_BY_ID = URL_MALL_V1 + "selectSelrozoStoreByOnlyId";   //获取店铺的详细信息

    /**
     * Identical path to the store detail lookup above plus a trailing slash, so the store id can
     * be appended.
     */
    public static final String URL_GET_StoreMessage = URL_MALL_V1 + "selectSelrozoStoreByOnlyId/";//店铺信息
    /**
     * Store id is appended after the trailing slash to fetch the store info shown in a popup.
     */
    public static final String URL_GET_Storepop = URL_MALL_V1 + "selectSelrozoStoreInfoByStoreId/";//店铺信息

    public static final String URL_GET_ZUJI = URL_MALL_V1 + "selectSelrozoGoodsByBrowse";            //最近浏览历史

    /**
     * Reads a config entry by name; the name is sent with the request, not placed in the path.
     */
    public static final String URL_GET_Veision = URL_MALL_V1 + "getSelrozoConfigByName";

    public static final String URL_SELECT_EVALUATE_GOODS = URL_MALL_V1 + "selectSelrozoEvaluateGoodsByStoreId";     //获取店铺评论内容

    public static final String URL_UPDATE_STORE_BUSINESS = URL_MALL_V1 + "updateSelrozoStoreBusiness";

    public static final String URL_MANSONG_NEW_RULE_LIST = URL_MALL_V1 + "getSelrozoPManSongRuleList";   //获取最新的满减优惠商品

    /**
     * Another nested path, with shopMc then storeAutoHand below the version.
     */
    public static final String URL_STORE_AUTOHAND = URL_MALL_V1 + "shopMc/storeAutoHand";

    /**
     * Last endpoint; its constant name is the method path exactly as written.
     */
    public static final String URL_updateSelrozoStoreMbImg = URL_MALL_V1 + "updateSelrozoStoreMbImg";
}
