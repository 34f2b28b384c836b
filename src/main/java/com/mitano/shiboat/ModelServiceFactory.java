/*
 * Holds one lazily created, process-wide set of request service objects and a static base URL. get
 * builds the factory on its first call under a class lock with a second null check, so concurrent
 * first callers share one instance. The field initialisers construct each service once, and every
 * getter returns that same object. BASE_URL starts at a default and is replaced by init, which
 * AppController.onCreate calls with the build's base URL; init is static and does not need get to
 * have run. setOrderService is the only way to swap a service after creation.
 */
package com.mitano.shiboat;

import android.content.Context;

import com.mitano.shiboat.request.AccountService;
import com.mitano.shiboat.request.ActivitiesService;
import com.mitano.shiboat.request.AddressService;
import com.mitano.shiboat.request.BrandService;
import com.mitano.shiboat.request.CardService;
import com.mitano.shiboat.request.CategoryService;
import com.mitano.shiboat.request.CommentsService;
import com.mitano.shiboat.request.CommonService;
import com.mitano.shiboat.request.CountryService;
import com.mitano.shiboat.request.CouponService;
import com.mitano.shiboat.request.GoodsService;
import com.mitano.shiboat.request.HomeService;
import com.mitano.shiboat.request.MoneyService;
import com.mitano.shiboat.request.OrderService;
import com.mitano.shiboat.request.PromotionService;
import com.mitano.shiboat.request.SearchService;
import com.mitano.shiboat.request.ShopService;
import com.mitano.shiboat.request.TransactionService;
import com.mitano.shiboat.request.UserDataManagementService;

public class ModelServiceFactory {
    /**
     * Default used until init replaces it; it is public and mutable, so any caller can change it
     * later.
     */
    public static String BASE_URL = "https://service.example";
    /**
     * The single shared factory, created by get.
     */
    private static ModelServiceFactory instance;
    /**
     * All services are built together when the factory is constructed, which happens on the first
     * get call.
     */
    private AccountService accountService = new AccountService();
    private ActivitiesService activitiesService = new ActivitiesService();
    private AddressService addressService = new AddressService();
    private BrandService brandService = new BrandService();
    private CardService cardService = new CardService();
    private CategoryService categoryService = new CategoryService();
    private CommentsService commentsService = new CommentsService();
    private CommonService commonService = new CommonService();
    private CountryService countryService = new CountryService();
    private CouponService couponService = new CouponService();
    private GoodsService goodsService = new GoodsService();
    private HomeService homeService = new HomeService();
    private MoneyService moneyService = new MoneyService();
    private OrderService orderService = new OrderService();
    private PromotionService promotionService = new PromotionService();
    private SearchService searchService = new SearchService();
    private ShopService shopService = new ShopService();
    private TransactionService transactionService = new TransactionService();
    private UserDataManagementService userDataManagementService = new UserDataManagementService();

    /**
     * Double-checked: the outer test skips the lock once the instance exists, and the inner one
     * stops two threads that both saw null from creating two factories. Only the first call's
     * context reaches the constructor.
     */
    public static ModelServiceFactory get(Context context) {
        if (instance == null) {
            synchronized (ModelServiceFactory.class) {
                if (instance == null) {
                    instance = new ModelServiceFactory(context);
                }
            }
        }
        return instance;
    }

    /**
     * Changes only the static field; it neither creates the factory nor touches existing services.
     */
    public static void init(String baseUrl) {
        BASE_URL = baseUrl;
    }

    private ModelServiceFactory(Context context) {
    }

    /**
     * Returns the object made with the factory; this getter and every one below return the same
     * object on each call.
     */
    public AccountService getAccountService() {
        return this.accountService;
    }

    public ActivitiesService getActivitiesService() {
        return this.activitiesService;
    }

    public AddressService getAddressService() {
        return this.addressService;
    }

    public BrandService getBrandService() {
        return this.brandService;
    }

    public CardService getCardService() {
        return this.cardService;
    }

    public CategoryService getCategoryService() {
        return this.categoryService;
    }

    public CommentsService getCommentsService() {
        return this.commentsService;
    }

    public CommonService getCommonService() {
        return this.commonService;
    }

    public CountryService getCountryService() {
        return this.countryService;
    }

    public CouponService getCouponService() {
        return this.couponService;
    }

    public GoodsService getGoodsService() {
        return this.goodsService;
    }

    public HomeService getHomeService() {
        return this.homeService;
    }

    public MoneyService getMoneyService() {
        return this.moneyService;
    }

    public OrderService getOrderService() {
        return this.orderService;
    }

    public PromotionService getPromotionService() {
        return this.promotionService;
    }

    public SearchService getSearchService() {
        return this.searchService;
    }

    public ShopService getShopService() {
        return this.shopService;
    }

    public TransactionService getTransactionService() {
        return this.transactionService;
    }

    public UserDataManagementService getUserDataManagementService() {
        return this.userDataManagementService;
    }

    /**
     * Replaces the order service for every later getOrderService caller, since the factory is
     * shared; callers that already hold the old one keep it.
     */
    public void setOrderService(OrderService orderService) {
        this.orderService = orderService;
    }
}
