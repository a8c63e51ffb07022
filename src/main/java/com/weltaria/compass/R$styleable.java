package com.weltaria.compass;

/**
 * Each int[] lists attribute IDs in ascending order for obtainStyledAttributes. Each companion int
 * is an index into that array, not an attribute ID.
 */
public final class R$styleable {
	/**
	 * ActionBar_title is 2, because title's ID 2130772044 is the third entry. The index and the
	 * array must change together.
	 */
	public static final int[] ActionBar = { 2130772040, 2130772041, 2130772044, 2130772045, 2130772046, 2130772047 };
	public static final int ActionBar_dividerDrawable = 0;
	public static final int ActionBar_dividerWidth = 1;
	public static final int ActionBar_homeDrawable = 4;
	public static final int ActionBar_maxItems = 5;
	public static final int ActionBar_title = 2;
	public static final int ActionBar_type = 3;
	/**
	 * The AsyncImageView entries are defaultSrc 0x7F010050, url 0x7F010051 and inDensity
	 * 0x7F010052, at indices 0, 1 and 2.
	 */
	public static final int[] AsyncImageView = { 2130772048, 2130772049, 2130772050 };
	public static final int AsyncImageView_defaultSrc = 0;
	public static final int AsyncImageView_inDensity = 2;
	public static final int AsyncImageView_url = 1;
	/**
	 * An empty array makes obtainStyledAttributes return a TypedArray with no indices. There is no
	 * companion index constant to read.
	 */
	public static final int[] DescriptionItem = new int[0];
	public static final int[] DrawableItem = { 2130772035 };
	public static final int DrawableItem_drawable = 0;
	public static final int[] Item = { 2130772032 };
	public static final int Item_enabled = 0;
	public static final int[] LongTextItem = new int[0];
	/**
	 * The array is sorted by ID, so dotCount comes first at index 0 and dotType last at index 5.
	 * Source order in this file differs.
	 */
	public static final int[] PageIndicator = { 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056 };
	public static final int PageIndicator_activeDot = 1;
	public static final int PageIndicator_dotCount = 0;
	public static final int PageIndicator_dotDrawable = 2;
	public static final int PageIndicator_dotSpacing = 3;
	public static final int PageIndicator_dotType = 5;
	public static final int PageIndicator_gravity = 4;
	public static final int[] ProgressItem = { 2130772034 };
	public static final int ProgressItem_isInProgress = 0;
	/**
	 * SegmentedBar reuses the two divider attributes of ActionBar. Its index constants 0 and 1
	 * mirror ActionBar_dividerDrawable and ActionBar_dividerWidth.
	 */
	public static final int[] SegmentedBar = { 2130772040, 2130772041 };
	/**
	 * SegmentedHost lists segmentedBar and segmentedContentView at 0x7F01004A and 0x7F01004B,
	 * indices 0 and 1.
	 */
	public static final int[] SegmentedHost = { 2130772042, 2130772043 };
	public static final int SegmentedBar_dividerDrawable = 0;
	public static final int SegmentedBar_dividerWidth = 1;
	public static final int SegmentedHost_segmentedBar = 0;
	public static final int SegmentedHost_segmentedContentView = 1;
	public static final int[] SeparatorItem = new int[0];
	public static final int[] SubtextItem = { 2130772037 };
	public static final int SubtextItem_subtext = 0;
	public static final int[] SubtitleItem = { 2130772036 };
	public static final int SubtitleItem_subtitle = 0;
	public static final int[] TextItem = { 2130772033 };
	public static final int TextItem_text = 0;
	/**
	 * thumbnail 2130772038 precedes thumbnailURL 2130772039, so they are at indices 0 and 1.
	 */
	public static final int[] ThumbnailItem = { 2130772038, 2130772039 };
	public static final int ThumbnailItem_thumbnail = 0;
	public static final int ThumbnailItem_thumbnailURL = 1;
}
