package com.weltaria.common;

/**
 * Attribute sets for obtainStyledAttributes. Each int[] lists R$attr IDs in ascending order. Each
 * Name_attr constant is the index of that attribute in the Name array, not an attribute ID.
 * Reordering an array without updating its indices reads the wrong attribute.
 */
public final class R$styleable {
    /**
     * ActionBar[2] = 2130772044 = R$attr.title, which is why ActionBar_title is 2 and not its
     * place by name.
     */
    public static final int[] ActionBar = {2130772040, 2130772041, 2130772044, 2130772045, 2130772046, 2130772047};
    public static final int ActionBar_dividerDrawable = 0;
    public static final int ActionBar_dividerWidth = 1;
    public static final int ActionBar_homeDrawable = 4;
    public static final int ActionBar_maxItems = 5;
    public static final int ActionBar_title = 2;
    public static final int ActionBar_type = 3;
    public static final int[] AsyncImageView = {2130772048, 2130772049, 2130772050};
    public static final int AsyncImageView_defaultSrc = 0;
    public static final int AsyncImageView_url = 1;
    public static final int AsyncImageView_inDensity = 2;
    /**
     * An empty set: a TypedArray obtained with it has length 0, so no index constant exists for
     * it.
     */
    public static final int[] DescriptionItem = new int[0];
    public static final int[] DrawableItem = {2130772035};
    public static final int DrawableItem_drawable = 0;
    public static final int[] Item = {2130772032};
    public static final int Item_enabled = 0;
    public static final int[] LongTextItem = new int[0];
    /**
     * PageIndicator holds attributes …051 to …056 in value order. dotCount (…051) is index 0, and
     * dotType (…056) is index 5.
     */
    public static final int[] PageIndicator = {2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056};
    public static final int PageIndicator_dotCount = 0;
    public static final int PageIndicator_activeDot = 1;
    public static final int PageIndicator_dotDrawable = 2;
    public static final int PageIndicator_dotSpacing = 3;
    public static final int PageIndicator_gravity = 4;
    public static final int PageIndicator_dotType = 5;
    public static final int[] ProgressItem = {2130772034};
    public static final int ProgressItem_isInProgress = 0;
    /**
     * These are the same two attribute IDs as ActionBar[0] and ActionBar[1], so dividerDrawable
     * and dividerWidth are index 0 and 1 in both arrays.
     */
    public static final int[] SegmentedBar = {2130772040, 2130772041};
    public static final int SegmentedBar_dividerDrawable = 0;
    public static final int SegmentedBar_dividerWidth = 1;
    public static final int[] SegmentedHost = {2130772042, 2130772043};
    public static final int SegmentedHost_segmentedBar = 0;
    public static final int SegmentedHost_segmentedContentView = 1;
    public static final int[] SeparatorItem = new int[0];
    public static final int[] SubtextItem = {2130772037};
    public static final int SubtextItem_subtext = 0;
    public static final int[] SubtitleItem = {2130772036};
    public static final int SubtitleItem_subtitle = 0;
    public static final int[] TextItem = {2130772033};
    public static final int TextItem_text = 0;
    /**
     * thumbnail (…038) comes before thumbnailURL (…039), giving indices 0 and 1.
     */
    public static final int[] ThumbnailItem = {2130772038, 2130772039};
    public static final int ThumbnailItem_thumbnail = 0;
    public static final int ThumbnailItem_thumbnailURL = 1;
}
