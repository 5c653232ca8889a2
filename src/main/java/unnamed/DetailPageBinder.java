/*
 * Binds fetched PageData to a commodity detail page. run first stores the product, secondary,
 * tertiary and banner actions, the image URLs and the thumbnails on the view. It then reads them
 * back through the view's static accessors to set texts, visibility, backgrounds and click
 * listeners. Each listener created here keeps this binder and, when clicked, navigates from
 * activity using an action held on detailView. run always ends by applying the view's stored page
 * data, even when pageData was null.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.ralrotra.client3313167.view.CommodityDetailPageView;

public final class DetailPageBinder implements Runnable {
    /**
     * These fields are package-visible because the click listeners built in run read the view, the
     * page data and the activity through this binder.
     */
    final CommodityDetailPageView detailView;
    final PageData pageData;
    final Activity activity;
    
	public DetailPageBinder(CommodityDetailPageView detailView, PageData pageData, Activity activity) {
		super();
		this.detailView = detailView;
		this.pageData = pageData;
		this.activity = activity;
	}

	public final void run() {
		
		// A null pageData skips all binding but still reaches the applyPageData call at the end.
		if (pageData != null)
		{
			// These setters must run first: every getter used below (image URLs, thumbnails, and
			// the primary, secondary, tertiary and banner actions) returns what is stored here.
			CommodityDetailPageView.setName(detailView, pageData.product.action);
			CommodityDetailPageView.setPrice(detailView, pageData.secondary.action);
			CommodityDetailPageView.setImageUrls(detailView, pageData.product.imageUrls);
			CommodityDetailPageView.setOriginalPrice(detailView, pageData.tertiary.action);
			CommodityDetailPageView.setStock(detailView, pageData.banner.action);
			CommodityDetailPageView.setThumbnails(detailView, pageData.thumbnails);
		
			if (pageData.product != null) {
			    // Only the first image URL is shown. If it is empty, the main image is neither
			    // loaded nor given a click listener.
			    if (!CommodityDetailPageView.getImageUrls(detailView)[0].equals("")) {
			    	// The main image is a square 95% of the screen width, truncated by integer
			    	// division. For example, 1080 px gives 1080*95/100 = 1026 px for both width
			    	// and height.
			    	final int iWidth = CommodityDetailPageView.getActivity(detailView).screenWidth * 95 / 100;
			    	CommodityDetailPageView.getThumbnailView(detailView).getLayoutParams().width = iWidth;
			    	CommodityDetailPageView.getThumbnailView(detailView).getLayoutParams().height = iWidth;
			        // The URL is built for that size, and the same size goes to the loader, with
			        // the activity's defaultImage as the placeholder.
			        CommodityDetailPageView.getActivity(detailView).imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, CommodityDetailPageView.getImageUrls(detailView)[0], iWidth, iWidth), CommodityDetailPageView.getThumbnailView(detailView), CommodityDetailPageView.getActivity(detailView).defaultImage, iWidth, iWidth, null, 0);
			        CommodityDetailPageView.getThumbnailView(detailView).setOnClickListener(new DetailImageClickListener(this));
			    }
			
			    // An empty name, price or original price leaves the view's previous text in place
			    // instead of clearing it.
			    if (!pageData.product.name.equals("")) {
			    	CommodityDetailPageView.getNameView(detailView).setText(pageData.product.name);
			    }
			    
			    if (!pageData.product.price.equals("")) {
			    	CommodityDetailPageView.getPriceView(detailView).setText(pageData.product.price);
			    }
			    
			    if (!pageData.product.originalPrice.equals("")) {
			    	CommodityDetailPageView.getOriginalPriceView(detailView).setText(pageData.product.originalPrice);
			    }
			    
			    // A non-empty strike text is shown with a strike-through. setFlags replaces the
			    // paint's whole flag set with the strike-through flag. Empty text hides the view.
			    if (!pageData.product.strike.equals("")) {
			    	CommodityDetailPageView.getStrikeView(detailView).setVisibility(View.VISIBLE);
			    	CommodityDetailPageView.getStrikeView(detailView).setText(pageData.product.strike);
			    	CommodityDetailPageView.getStrikeView(detailView).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			    } else {
			    	CommodityDetailPageView.getStrikeView(detailView).setVisibility(View.GONE);
			    }
			
			    // Sale, stock and brand follow one pattern: shown with the text when non-empty,
			    // hidden otherwise.
			    if (!pageData.product.sale.equals("")) {
			    	CommodityDetailPageView.getSaleView(detailView).setVisibility(View.VISIBLE);
			    	CommodityDetailPageView.getSaleView(detailView).setText(pageData.product.sale);
			    } else {
			    	CommodityDetailPageView.getSaleView(detailView).setVisibility(View.GONE);
			    }
			            
			    if (!pageData.product.stock.equals("")) {
					CommodityDetailPageView.getStockView(detailView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getStockView(detailView).setText(pageData.product.stock);
			    } else {
			    	CommodityDetailPageView.getStockView(detailView).setVisibility(View.GONE);
			    }
			    
			    if (!pageData.product.brand.equals("")) {
					CommodityDetailPageView.getBrandView(detailView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getBrandView(detailView).setText(pageData.product.brand);
			    } else {
			    	CommodityDetailPageView.getBrandView(detailView).setVisibility(View.GONE);
			    }
			    
			    // The primary button is hidden when the product has no button state or no primary
			    // action is stored on the view. Otherwise buttonState.visible decides whether it
			    // shows.
			    if (pageData.product.buttonState == null || CommodityDetailPageView.getPrimaryAction(detailView) == null) {
			    	CommodityDetailPageView.getPrimaryButton(detailView).setVisibility(View.GONE);
			    } else {
				    if (pageData.product.buttonState.visible) {
				    	CommodityDetailPageView.getPrimaryButton(detailView).setVisibility(View.VISIBLE);
				    	CommodityDetailPageView.getPrimaryButton(detailView).setClickable(true);
				    	CommodityDetailPageView.getPrimaryText(detailView).setText(pageData.product.buttonState.text);
				    	
				    	// A disabled button gets the style-0 background and no click listener. An
				    	// enabled one gets a background chosen by style 0, 1 or 2, plus the click
				    	// listener. Any other style value leaves the current background.
				    	if (pageData.product.buttonState.disabled) {
				    		CommodityDetailPageView.getPrimaryButton(detailView).setBackgroundResource(2130837535);
				    	} else {
					    
				    		switch (pageData.product.buttonState.style) {
				    		case 0:	    
				                CommodityDetailPageView.getPrimaryButton(detailView).setBackgroundResource(2130837535);
				                break;
				    		case 1:	    
				    			CommodityDetailPageView.getPrimaryButton(detailView).setBackgroundResource(2130837532);
				                break;
				    		case 2:	    
				    			CommodityDetailPageView.getPrimaryButton(detailView).setBackgroundResource(2130837543);
				                break;
				    		}

				    		CommodityDetailPageView.getPrimaryButton(detailView).setOnClickListener(new PrimaryActionClickListener(this));
				    	}
				    } else {
				    	CommodityDetailPageView.getPrimaryButton(detailView).setVisibility(View.GONE);
				    }
			    }
			    
			    // An empty secondary title hides the whole container. Otherwise an empty subtitle
			    // or detail keeps that view's previous text.
			    if (pageData.secondary.title.equals("")) {
			    	CommodityDetailPageView.getSecondaryContainer(detailView).setVisibility(View.GONE);
			    } else {
			    	CommodityDetailPageView.getSecondaryContainer(detailView).setVisibility(View.VISIBLE);
			    	if (!pageData.secondary.title.equals("")) {
			    		CommodityDetailPageView.getSecondaryTitleView(detailView).setText(pageData.secondary.title);
			        }
			        if (!pageData.secondary.subtitle.equals("")) {
			        	CommodityDetailPageView.getSecondarySubtitleView(detailView).setText(pageData.secondary.subtitle);
			        }
			        if (!pageData.secondary.detail.equals("")) {
			        	CommodityDetailPageView.getSecondaryDetailView(detailView).setText(pageData.secondary.detail);
			        }
			        
			        // The secondary container is clickable only when a secondary action is stored
			        // on the view.
			        if (CommodityDetailPageView.getSecondaryAction(detailView) != null)
			        {
			        	CommodityDetailPageView.getSecondaryContainer(detailView).setOnClickListener(new SecondaryActionClickListener(this));
			        }
			        
			    }
	
			    // Tertiary Action
			    if (pageData.tertiary.buttonState != null && CommodityDetailPageView.getTertiaryAction(detailView) != null) {
				    // The tertiary button follows the same rules as the primary one. It needs both
				    // a button state and a stored tertiary action, then buttonState.visible,
				    // disabled and style 0 to 2 decide its look and whether it gets a listener.
				    if (pageData.tertiary.buttonState.visible) {
				    	CommodityDetailPageView.getTertiaryButton(detailView).setVisibility(View.VISIBLE);
				    	CommodityDetailPageView.getTertiaryButton(detailView).setClickable(true);
				    	CommodityDetailPageView.getTertiaryText(detailView).setText(pageData.tertiary.buttonState.text);
				    	if (pageData.tertiary.buttonState.disabled) {
				    		CommodityDetailPageView.getTertiaryButton(detailView).setBackgroundResource(2130837535);
				    	} else {
				    		switch (pageData.tertiary.buttonState.style) {
				    		case 0:	    
				    			CommodityDetailPageView.getTertiaryButton(detailView).setBackgroundResource(2130837535);
				                break;
				    		case 1:	    
				    			CommodityDetailPageView.getTertiaryButton(detailView).setBackgroundResource(2130837532);
				                break;
				    		case 2:	    
				    			CommodityDetailPageView.getTertiaryButton(detailView).setBackgroundResource(2130837543);
				                break;
				    		}
				    		CommodityDetailPageView.getTertiaryButton(detailView).setOnClickListener(new TertiaryActionClickListener(this));
				    	}
				    } else {
				    	CommodityDetailPageView.getTertiaryButton(detailView).setVisibility(View.GONE);
				    }
				    
			    } else {
			    	// No button state or no tertiary action hides the button.
			    	CommodityDetailPageView.getTertiaryButton(detailView).setVisibility(View.GONE);
			    }
			    
			    // Image Action
			    if (pageData.banner.text.equals("")) {
			    	CommodityDetailPageView.getBannerContainer(detailView).setVisibility(View.GONE);
			    } else {
				    CommodityDetailPageView.getBannerContainer(detailView).setVisibility(View.VISIBLE);
				    if (!pageData.banner.imageUrl.equals("")) {
				    	// The banner image's current width in pixels, which is 0 (no size asked)
				    	// before the view has been laid out.
				    	final int bannerSize = CommodityDetailPageView.getBannerImage(detailView).getWidth();
				        // bannerSize is used for both dimensions, so a square image of the banner
				        // view's width is requested.
				        CommodityDetailPageView.getActivity(detailView).imageLoader.loadImage(
				        		activity, 
				        		AppUtils.buildImageUrl(activity, pageData.banner.imageUrl, bannerSize, bannerSize), 
				        		CommodityDetailPageView.getBannerImage(detailView), 
				        		CommodityDetailPageView.getActivity(detailView).defaultImage, 
				        		bannerSize, 
				        		bannerSize, 
				        		null, 
				        		0);
				    }
				
				    if (!pageData.banner.text.equals("")) {
				    	CommodityDetailPageView.getBannerText(detailView).setText(pageData.banner.text);
				    }
				    
				    if (!pageData.banner.icon.equals("")) {
					    
				    	// A nonzero id from DensityUtils.getDrawableId is set directly as the
				    	// icon. A result of 0 passes the icon string to the image loader, in the
				    	// URL position, at the icon view's current width and height, with "png"
				    	// and 1 as the last two arguments.
				    	final int iconResource = DensityUtils.getDrawableId(CommodityDetailPageView.getActivity(detailView),pageData.banner.icon);
				    	
						if (iconResource == 0) {
							CommodityDetailPageView.getActivity(detailView).imageLoader.loadImage(
									activity, 
									pageData.banner.icon, 
									CommodityDetailPageView.getBannerIcon(detailView), 
									CommodityDetailPageView.getActivity(detailView).defaultImage, 
									CommodityDetailPageView.getBannerIcon(detailView).getWidth(), 
									CommodityDetailPageView.getBannerIcon(detailView).getHeight(), 
									"png", 
									1);
						} else {
							CommodityDetailPageView.getBannerIcon(detailView).setImageResource(iconResource);
						}
				    }
				    
				    // The banner is clickable only when a banner action is stored on the view.
				    if (CommodityDetailPageView.getBannerAction(detailView) != null)
				    {
				    	CommodityDetailPageView.getBannerView(detailView).setOnClickListener(new ImageActionClickListener(this)); 
				    }
			    }
			    
			    // Thumbnails
			    if (pageData.thumbnails == null || pageData.thumbnails.size() == 0 || ((ThumbnailInfo) pageData.thumbnails.get(0)).imageUrl.equals("")) {
			    	// The strip is hidden when the list is null, empty, or its first entry has an
			    	// empty image URL. The order of the || checks keeps get(0) from running on a
			    	// null or empty list.
			    	CommodityDetailPageView.getThumbnailContainer(detailView).setVisibility(View.GONE);
			    } else {
			    	CommodityDetailPageView.getThumbnailContainer(detailView).setVisibility(View.VISIBLE);
			    	// The adapter takes its list from the view, where setThumbnails stored it at
			    	// the top of run, not from pageData directly.
			    	final ThumbnailAdapter adapter = new ThumbnailAdapter(detailView, CommodityDetailPageView.getActivity(detailView));
			    	CommodityDetailPageView.getThumbnailList(detailView).setAdapter(adapter);
			    }
			    
			    // ShareButton
			    CommodityDetailPageView.getShareButton(detailView).setImageResource(2130837627);
			    // The share icon and its listener are set whenever pageData is non-null and its
			    // product is present.
			    CommodityDetailPageView.getShareButton(detailView).setOnClickListener(new ShareClickListener(this));
			}
		}
		
		// This runs on every call, null pageData included, and hands the view's stored page data
		// to applyPageData.
		CommodityDetailPageView.applyPageData(detailView, CommodityDetailPageView.getPageData(detailView));
	}
	
}
