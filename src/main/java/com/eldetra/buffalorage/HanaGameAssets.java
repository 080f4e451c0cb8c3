package com.eldetra.buffalorage;

import com.soomla.store.IStoreAssets;
import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCategory;
import com.soomla.store.domain.data.VirtualCurrency;
import com.soomla.store.domain.data.VirtualCurrencyPack;
import com.soomla.store.domain.data.VirtualGood;

/**
 * This class defines our game's economy, i.e. the virtual goods that can be purchased
 * in the game, virtual currencies and so on.
 */
public class HanaGameAssets implements IStoreAssets {
	
	public static final String prefix = "com.eldetra.buffalorage";
	
	//GPLAY_BASE64KEY
	public static final String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhSF3b52ClsRT51boVJ5PgNzSPuHqDt3AFvDCzGTtrF+wX+uPX97zxR8n6gsxgnZOVDmxD0y40Hf5OWAFHt3ME/EWxR0ClXIyOg6db9SSkj1hRhzsCRZNcSo4ArQ6fKsoq2ADBX1qrteEBP4OslDk/xyPt6bAExZA5/2pFgwuEds5Usl31eVujVBx59kx1mrqI3RDDX5M99rYK9PHm5e9/GqlWlXF4TlF2dazPN60yz2ydZf/H2AdqdEnLsEP01CrbbS96JcCrsB3jgX0VY0HUVUiJ6MhxiSGeGbmQKs2Avmnwb/igCHOb3IzwGoW/A+s7tk3eksoR43WqBARK2rk7QIDAQAB\ufeff";
	
	/** Item IDs */
	
	//COIN ITEM IDS
	public static final String COINS_PACK_1_PRODUCT_ID = prefix + ".coins0";
	public static final String COINS_PACK_2_PRODUCT_ID = prefix + ".coins2";
	public static final String COINS_PACK_3_PRODUCT_ID = prefix + ".coins3";
	public static final String COINS_PACK_4_PRODUCT_ID = prefix + ".coins4";
	public static final String COINS_PACK_5_PRODUCT_ID = prefix + ".coins5";
	public static final String COINS_PACK_6_PRODUCT_ID = prefix + ".coins6";
	
	//GEM ITEM IDS
	public static final String GEMS_PACK_1_PRODUCT_ID = prefix + ".gems1";
	public static final String GEMS_PACK_2_PRODUCT_ID = prefix + ".gems2";
	public static final String GEMS_PACK_3_PRODUCT_ID = prefix + ".gems3";
	public static final String GEMS_PACK_4_PRODUCT_ID = prefix + ".gems4";
	public static final String GEMS_PACK_5_PRODUCT_ID = prefix + ".gems5";
	public static final String GEMS_PACK_6_PRODUCT_ID = prefix + ".gems6";
	public static final String GEMS_PACK_PROMONEWBIE_PRODUCT_ID = prefix + ".newbiepack";
	public static final String GEMS_PACK_PROMO1_PRODUCT_ID = prefix + ".promotion1";
	public static final String GEMS_PACK_PROMO2_PRODUCT_ID = prefix + ".promotion2";
	
	/** Virtual Categories */
	public static final VirtualCategory GENERAL_CATEGORY = new VirtualCategory(
		"General", 0
	);
	
	public static final String COINS_CURRENCY_ITEM_ID 	= "currency_coins";
	public static final String GEMS_CURRENCY_ITEM_ID 	= "currency_gems";
	
	/** Virtual Currencies */
	public static final VirtualCurrency COINS_CURRENCY = new VirtualCurrency(
		"Coins",
		"",
		COINS_CURRENCY_ITEM_ID
	);
	
	public static final VirtualCurrency GEMS_CURRENCY = new VirtualCurrency(
			"Gems",
			"",
			GEMS_CURRENCY_ITEM_ID
		);

	/** Packs of currencies */
	public static final VirtualCurrencyPack COINS_PACK_1 = new VirtualCurrencyPack(
			"2200 Coins",                                   	// name
			"2200 Coins to speed up game play.",         	// description
			"coins_1",                                            		// item id
			COINS_PACK_1_PRODUCT_ID,                                      // product id: in google play
			1.99,                                               		// price in google play
			2200,                                                 		// number of currencies in the pack
			COINS_CURRENCY
	);

	public static final VirtualCurrencyPack COINS_PACK_2 = new VirtualCurrencyPack(
			"7200 Coins",                                   	// name
			"7200 Coins to speed up game play.",         	// description
			"coins_2",                                            		// item id
			COINS_PACK_2_PRODUCT_ID,                                      // product id: in google play
			4.99,                                               		// price in google play
			7200,                                                 		// number of currencies in the pack
			COINS_CURRENCY
	);
	
	public static final VirtualCurrencyPack COINS_PACK_3 = new VirtualCurrencyPack(
			"18200 Coins",                                   	// name
			"18200 Coins to speed up game play.",         	// description
			"coins_3",                                            		// item id
			COINS_PACK_3_PRODUCT_ID,                                      // product id: in google play
			9.99,                                               		// price in google play
			18200,                                                 		// number of currencies in the pack
			COINS_CURRENCY
	);
	
	public static final VirtualCurrencyPack COINS_PACK_4 = new VirtualCurrencyPack(
			"45000 Coins",                                   	// name
			"45000 Coins to speed up game play.",         	// description
			"coins_4",                                            		// item id
			COINS_PACK_4_PRODUCT_ID,                                      // product id: in google play
			19.99,                                               		// price in google play
			45000,                                                 		// number of currencies in the pack
			COINS_CURRENCY
	);
	
	public static final VirtualCurrencyPack COINS_PACK_5 = new VirtualCurrencyPack(
			"180000 Coins",                                   	// name
			"180000 Coins to speed up game play.",         	// description
			"coins_5",                                            		// item id
			COINS_PACK_5_PRODUCT_ID,                                      // product id: in google play
			49.99,                                               		// price in google play
			180000,                                                 		// number of currencies in the pack
			COINS_CURRENCY
	);
	
	public static final VirtualCurrencyPack COINS_PACK_6 = new VirtualCurrencyPack(
			"500000 Coins",                                   	// name
			"500000 Coins to speed up game play.",         	// description
			"coins_6",                                            		// item id
			COINS_PACK_6_PRODUCT_ID,                                      // product id: in google play
			99.99,                                               		// price in google play
			500000,                                                 		// number of currencies in the pack
			COINS_CURRENCY
	);
	



	/** Packs of currencies */
	public static final VirtualCurrencyPack GEMS_PACK_1 = new VirtualCurrencyPack(
			"10 Gems",                                   	// name
			"10 Gems to speed up game play.",         	// description
			"gems_1",                                            		// item id
			GEMS_PACK_1_PRODUCT_ID,                                      // product id: in google play
			0.99,                                               		// price in google play
			10,                                                 		// number of currencies in the pack
			GEMS_CURRENCY
	);

	public static final VirtualCurrencyPack GEMS_PACK_2 = new VirtualCurrencyPack(
			"33 Gems",                                   	// name
			"33 Gems to speed up game play.",         	// description
			"gems_2",                                            		// item id
			GEMS_PACK_2_PRODUCT_ID,                                      // product id: in google play
			2.99,                                               		// price in google play
			33,                                                 		// number of currencies in the pack
			GEMS_CURRENCY
	);
	
	public static final VirtualCurrencyPack GEMS_PACK_3 = new VirtualCurrencyPack(
			"84 Gems",                                   	// name
			"84 Gems to speed up game play.",         	// description
			"gems_3",                                            		// item id
			GEMS_PACK_3_PRODUCT_ID,                                      // product id: in google play
			6.99,                                               		// price in google play
			84,                                                 		// number of currencies in the pack
			GEMS_CURRENCY
	);
	
	public static final VirtualCurrencyPack GEMS_PACK_4 = new VirtualCurrencyPack(
			"169 Gems",                                   	// name
			"169 Gems to speed up game play.",         	// description
			"gems_4",                                            		// item id
			GEMS_PACK_4_PRODUCT_ID,                                      // product id: in google play
			12.99,                                               		// price in google play
			169,                                                 		// number of currencies in the pack
			GEMS_CURRENCY
	);
	
	public static final VirtualCurrencyPack GEMS_PACK_5 = new VirtualCurrencyPack(
			"350 Gems",                                   	// name
			"350 Gems to speed up game play.",         	// description
			"gems_5",                                            		// item id
			GEMS_PACK_5_PRODUCT_ID,                                      // product id: in google play
			24.99,                                               		// price in google play
			350,                                                 		// number of currencies in the pack
			GEMS_CURRENCY
	);
	
	public static final VirtualCurrencyPack GEMS_PACK_6 = new VirtualCurrencyPack(
			"750 Gems",                                   	// name
			"750 Gems to speed up game play.",         	// description
			"gems_6",                                            		// item id
			GEMS_PACK_6_PRODUCT_ID,                                      // product id: in google play
			49.99,                                               		// price in google play
			750,                                                 		// number of currencies in the pack
			GEMS_CURRENCY
	);
	
	public static final VirtualCurrencyPack GEMS_PACK_PROMONEWBIE = new VirtualCurrencyPack(
			"50 Gems",                                   	// name
			"50 Gems to speed up game play.",         	// description
			"gems_newbie",                                            		// item id
			GEMS_PACK_PROMONEWBIE_PRODUCT_ID,                                      // product id: in google play
			2.99,                                               		// price in google play
			50,                                                 		// number of currencies in the pack
			GEMS_CURRENCY		
	);
	
	public static final VirtualCurrencyPack GEMS_PACK_PROMO1 = new VirtualCurrencyPack(
			"60 Gems",                                   	// name
			"60 Gems to speed up game play.",         	// description
			"gems_5",                                            		// item id
			GEMS_PACK_PROMO1_PRODUCT_ID,                                      // product id: in google play
			19.99,                                               		// price in google play
			60,                                                 		// number of currencies in the pack
			GEMS_CURRENCY		
	);
	
	public static final VirtualCurrencyPack GEMS_PACK_PROMO2 = new VirtualCurrencyPack(
			"350 Gems",                                   	// name
			"350 Gems to speed up game play.",         	// description
			"gems_6",                                            		// item id
			GEMS_PACK_PROMO2_PRODUCT_ID,                                      // product id: in google play
			99.99,                                               		// price in google play
			350,                                                 		// number of currencies in the pack
			GEMS_CURRENCY		
	);

	@Override
	public VirtualCurrency[] getVirtualCurrencies() {
        return new VirtualCurrency[]{
        		COINS_CURRENCY,
        		GEMS_CURRENCY
        	};
	}

	@Override
	public VirtualCurrencyPack[] getVirtualCurrencyPacks() {
        return new VirtualCurrencyPack[]{
        		COINS_PACK_1,
        		COINS_PACK_2,
        		COINS_PACK_3,
        		COINS_PACK_4,
        		COINS_PACK_5,
        		COINS_PACK_6,
        		
        		GEMS_PACK_1,
        		GEMS_PACK_2,
        		GEMS_PACK_3,
        		GEMS_PACK_4,
        		GEMS_PACK_5,
        		GEMS_PACK_6,
        		GEMS_PACK_PROMONEWBIE,
        		GEMS_PACK_PROMO1,
        		GEMS_PACK_PROMO2
        		
		};
	}

	@Override
	public VirtualGood[] getVirtualGoods() {
        return new VirtualGood[0];
	}

	@Override
	public VirtualCategory[] getVirtualCategories() {
		return new VirtualCategory[]{GENERAL_CATEGORY};
	}
	
	@Override
	public GoogleMarketItem[] getGoogleManagedItems() {
		return new GoogleMarketItem[0];
	}
	
}
