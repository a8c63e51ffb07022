package com.weltaria.compass;

/**
 * Style IDs are 0x7F07xxxx. PopupAnimation 2131165184 is 0x7F070000.
 */
public final class R$style {
	/**
	 * In XML, style names use dots, and each dot becomes an underscore in these field names. For
	 * example, GreenDroid.Widget.ActionBar becomes GreenDroid_Widget_ActionBar.
	 */
	public static final int Animationtraslate = 2131165185;
	public static final int AppBaseTheme = 2131165247;
	public static final int AppTheme = 2131165248;
	/**
	 * A dotted child style inherits from its parent unless it sets parent explicitly. Changing
	 * GreenDroid therefore affects every GreenDroid_* style.
	 */
	public static final int GreenDroid = 2131165196;
	public static final int GreenDroid_Animation = 2131165234;
	public static final int GreenDroid_Animation_PopDown = 2131165235;
	public static final int GreenDroid_Animation_PopDown_Center = 2131165238;
	public static final int GreenDroid_Animation_PopDown_Left = 2131165236;
	public static final int GreenDroid_Animation_PopDown_Right = 2131165237;
	public static final int GreenDroid_Animation_PopUp = 2131165239;
	public static final int GreenDroid_Animation_PopUp_Center = 2131165242;
	public static final int GreenDroid_Animation_PopUp_Left = 2131165240;
	public static final int GreenDroid_Animation_PopUp_Right = 2131165241;
	public static final int GreenDroid_Widget = 2131165197;
	public static final int GreenDroid_Widget_ActionBar = 2131165221;
	public static final int GreenDroid_Widget_ActionBar_Dashboard = 2131165222;
	public static final int GreenDroid_Widget_ActionBar_Empty = 2131165223;
	public static final int GreenDroid_Widget_ActionBar_Item = 2131165224;
	public static final int GreenDroid_Widget_ActionBar_Title = 2131165225;
	public static final int GreenDroid_Widget_ItemView = 2131165198;
	public static final int GreenDroid_Widget_ItemView_DescriptionItemView = 2131165201;
	public static final int GreenDroid_Widget_ItemView_DrawableItemView = 2131165203;
	public static final int GreenDroid_Widget_ItemView_DrawableItemView_Drawable = 2131165204;
	public static final int GreenDroid_Widget_ItemView_DrawableItemView_Text = 2131165205;
	public static final int GreenDroid_Widget_ItemView_LongTextItemView = 2131165200;
	public static final int GreenDroid_Widget_ItemView_ProgressItemView = 2131165206;
	public static final int GreenDroid_Widget_ItemView_ProgressItemView_ProgressBar = 2131165207;
	public static final int GreenDroid_Widget_ItemView_ProgressItemView_Text = 2131165208;
	public static final int GreenDroid_Widget_ItemView_SeparatorItemView = 2131165202;
	public static final int GreenDroid_Widget_ItemView_SubtextItemView = 2131165212;
	public static final int GreenDroid_Widget_ItemView_SubtextItemView_Subtext = 2131165214;
	public static final int GreenDroid_Widget_ItemView_SubtextItemView_Text = 2131165213;
	public static final int GreenDroid_Widget_ItemView_SubtitleItemView = 2131165209;
	public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Subtitle = 2131165211;
	public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Text = 2131165210;
	public static final int GreenDroid_Widget_ItemView_TextItemView = 2131165199;
	public static final int GreenDroid_Widget_ItemView_ThumbnailItemView = 2131165215;
	public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Subtitle = 2131165217;
	public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Text = 2131165216;
	public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Thumbnail = 2131165218;
	public static final int GreenDroid_Widget_PageIndicator = 2131165233;
	public static final int GreenDroid_Widget_QuickAction = 2131165227;
	public static final int GreenDroid_Widget_QuickAction_Bar = 2131165228;
	public static final int GreenDroid_Widget_QuickAction_Bar_Item = 2131165231;
	public static final int GreenDroid_Widget_QuickAction_Grid = 2131165229;
	public static final int GreenDroid_Widget_QuickAction_Grid_Item = 2131165232;
	public static final int GreenDroid_Widget_QuickAction_Item = 2131165230;
	public static final int GreenDroid_Widget_SegmentedBar = 2131165219;
	public static final int GreenDroid_Widget_SegmentedHost = 2131165220;
	public static final int GreenDroid_Widget_TabIndicator = 2131165226;
	public static final int LargeSize = 2131165249;
	public static final int MiddleSize = 2131165250;
	public static final int MyCheckBox = 2131165186;
	public static final int PopupAnimation = 2131165184;
	public static final int SmallSize = 2131165251;
	public static final int TabButton = 2131165187;
	public static final int TextAppearance = 2131165190;
	public static final int TextAppearance_Large = 2131165191;
	public static final int TextAppearance_Medium = 2131165192;
	public static final int TextAppearance_Separator = 2131165194;
	public static final int TextAppearance_Small = 2131165193;
	public static final int TextAppearance_TabIndicator = 2131165195;
	/**
	 * The theme variants Light and NoTitleBar build on Theme_GreenDroid. An activity using one of
	 * them must resolve every gd* theme attribute it reads.
	 */
	public static final int Theme_GreenDroid = 2131165243;
	public static final int Theme_GreenDroid_Light = 2131165245;
	public static final int Theme_GreenDroid_Light_NoTitleBar = 2131165246;
	public static final int Theme_GreenDroid_NoTitleBar = 2131165244;
	public static final int Theme_Weltaria_BaseTheme = 2131165188;
	public static final int Theme_PopAdDialog = 2131165189;
}
