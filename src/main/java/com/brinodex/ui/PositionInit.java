/*
 * Maps a numeric device code and the display size to a full set of pixel margins, widths, heights
 * and text sizes for the screen layout, and writes them into one UIPosition through its setters. A
 * single method does the work: a switch picks one branch per code. Code 17 derives every value by
 * scaling a layout drawn for 480 by 800 to the display size passed in. Codes 1 through 16 store
 * fixed tables that ignore the display arguments. The UIPosition is one static instance shared by
 * every PositionInit and every call, so each call overwrites what the previous call stored and
 * returns that same object.
 */
package com.brinodex.ui;

import com.brinodex.datatypes.UIPosition;

/**
 * Holds no per-instance state. Every PositionInit reads and writes the same static uiPos, so
 * creating a new PositionInit does not give a fresh layout object.
 */
public class PositionInit {
	/**
	 * Created once when the class loads and never replaced. Every branch below changes it in place
	 * and the method returns this reference, so a caller that kept the object from an earlier call
	 * sees its fields change when the method runs again with another device code.
	 */
	private static UIPosition uiPos = new UIPosition();

	/**
	 * The device code selects a branch. Only code 17 reads dispWidth and dispHeight; the other
	 * codes store the same numbers whatever size is passed. The method returns the shared uiPos
	 * after the chosen branch writes about fifty fields, never returns null, and does not throw
	 * for an unknown code.
	 */
	public UIPosition initDevicePosition(int device, int dispWidth,
			int dispHeight) {

		// There is no default branch. A code outside 1 to 17 runs no setter and returns uiPos
		// unchanged, holding whatever the last matching call stored, or what a new UIPosition
		// starts with if none has run. Each case ends in break; without one, the following table
		// would overwrite this one's values.
		switch (device) {
		// Each horizontal length is the 480 by 800 reference value times dispWidth/480f, and each
		// vertical one is times dispHeight/800f, then cast to int, which drops the fraction. For a
		// 720 by 1280 display the factors are 1.5 and 1.6, so W_ImV = 470 * 1.5 = 705 and Tm_ImV =
		// 85 * 1.6 = 136. A size of 0 gives 0 for these products.
		case (17): // for mobile 800 x 480
			// The int product dispWidth * 5 is formed before the float division, unlike the other
			// lines that multiply by a float ratio; the result matches up to rounding, e.g. 720 *
			// 5 = 3600, 3600 / 480f = 7.5, stored as 7.
			uiPos.setLm_ImV((int) (dispWidth * 5 / 480f));
			uiPos.setTm_ImV((int) (85 * (dispHeight / 800f)));
			uiPos.setW_ImV((int) (470 * (dispWidth / 480f)));
			uiPos.setH_ImV((int) (525 * (dispHeight / 800f)));
			uiPos.setLm_topBar(0);
			// Negative top margin; the cast truncates toward zero, so a height of 1000 gives -875
			// and 1280 gives -1120. At exactly 480 by 800 every value in this branch equals the
			// case 1 table except this one, which is -700 here and -500 in case 1.
			uiPos.setTm_topBar((int) (-700 * (dispHeight / 800f)));
			uiPos.setTm_MainMenu((int) (692 * (dispHeight / 800f)));

			uiPos.setLm_topMenu1(0);
			uiPos.setW_topMenu1((int) (98 * (dispWidth / 480f)));
			uiPos.setH_topMenu1((int) (103 * (dispHeight / 800f)));
			uiPos.setLm_topMenu2(0);
			uiPos.setH_topMenu2((int) (112 * (dispHeight / 800f)));
			uiPos.setTm_subMenu((int) (611 * (dispHeight / 800f)));

			uiPos.setLm_subBtn1((int) (41 * (dispWidth / 480f)));
			// Width scales by the width factor and height by the height factor, so buttons drawn
			// square at 105 by 105 stop being square when the aspect differs: 720 by 1280 gives
			// 157 by 168.
			uiPos.setW_btn((int) (105 * (dispWidth / 480f)));
			uiPos.setH_btn((int) (105 * (dispHeight / 800f)));
			uiPos.setLm_topMenu3((int) (16 * (dispWidth / 480f)));
			// Lm_subBtn2 receives the same value as Lm_topMenu3 in every branch of this switch;
			// keep the two equal when editing a table.
			uiPos.setLm_subBtn2((int) (16 * (dispWidth / 480f)));
			uiPos.setLm_subBtn3((int) (50 * (dispWidth / 480f)));
			uiPos.setLm_subBtn4((int) (180 * (dispWidth / 480f)));

			// for unify popups
			uiPos.setLm_ImVUnify((int) (30 * (dispWidth / 480f)));
			uiPos.setTm_ImVUnify1((int) (120 * (dispHeight / 800f)));
			uiPos.setW_ImVUnify((int) (420 * (dispWidth / 480f)));
			uiPos.setH_ImVUnify((int) (250 * (dispHeight / 800f)));
			uiPos.setTm_ImVUnify2((int) (370 * (dispHeight / 800f)));

			uiPos.setLm_UnifyBtn((int) (10 * (dispWidth / 480f)));
			// Tm_UnifyBtn1 and Tm_doneImV hold the same value in every branch (200 here at the
			// reference size), so a change to one table entry usually needs the other.
			uiPos.setTm_UnifyBtn1((int) (200 * (dispHeight / 800f)));
			uiPos.setTm_UnifyBtn2((int) (450 * (dispHeight / 800f)));
			uiPos.setLm_topMenu4((int) (45 * (dispWidth / 480f)));
			uiPos.setLm_Amt((int) (122 * (dispWidth / 480f)));
			uiPos.setTm_Amt((int) (230 * (dispHeight / 800f)));
			uiPos.setW_Amt((int) (230 * (dispWidth / 480f)));
			// Lm_Txt equals Lm_topMenu5 in every branch, 252 at the reference size.
			uiPos.setLm_Txt((int) (252 * (dispWidth / 480f)));
			uiPos.setTm_Txt((int) (238 * (dispHeight / 800f)));
			// Text size scales with the height factor alone: a height of 1280 gives 10 * 1.6 = 16,
			// while a height of 600 gives 7.5, stored as 7.
			uiPos.setSize_Txt((int) (10 * (dispHeight / 800f)));
			uiPos.setLm_AddFXDone((int) (120 * (dispWidth / 480f)));
			// Tm_subDone equals Tm_ImVUnify2 in every branch, 370 at the reference size.
			uiPos.setTm_subDone((int) (370 * (dispHeight / 800f)));

			uiPos.setLm_No((int) (255 * (dispWidth / 480f)));
			uiPos.setLm_doneImV((int) (20 * (dispWidth / 480f)));
			uiPos.setTm_doneImV((int) (200 * (dispHeight / 800f)));
			uiPos.setW_doneImV((int) (440 * (dispWidth / 480f)));
			uiPos.setH_doneImV((int) (300 * (dispHeight / 800f)));
			uiPos.setLm_Cross((int) (380 * (dispWidth / 480f)));
			uiPos.setTm_Cross((int) (170 * (dispHeight / 800f)));
			uiPos.setTap_w((int) (90 * (dispWidth / 480f)));
			uiPos.setTap_h((int) (90 * (dispHeight / 800f)));

			uiPos.setLm_adjust((int) (375 * (dispWidth / 480f)));
			uiPos.setTm_adjust((int) (530 * (dispHeight / 800f)));

			uiPos.setLm_topMenu5((int) (252 * (dispWidth / 480f)));
			uiPos.setTm_seekBar((int) (665 * (dispHeight / 800f)));
			uiPos.setH_seekBar((int) (50 * (dispHeight / 800f)));

			// Starts from 13 and multiplies by the width factor over the height factor, so it
			// follows the display's aspect ratio rather than its size: 720 by 1280 gives 13 * 1.5
			// / 1.6 = 12.19, stored as 12, and 480 by 800 gives 13. A dispHeight of 0 divides by
			// float zero, giving Infinity that the cast turns into Integer.MAX_VALUE, or NaN and
			// thus 0 when dispWidth is also 0.
			uiPos.setModes_textSize((int) ((13 * (dispWidth / 480f)) / (dispHeight / 800f)));
			uiPos.setTm_modes((int) (35 * (dispHeight / 800f)));
			uiPos.setLm_unifySub((int) (12 * (dispWidth / 480f)));
			break;
		// Fixed values equal to what case 17 computes at 480 by 800, except Tm_topBar. From here
		// on every case stores constants and reads neither dispWidth nor dispHeight.
		case (1):
			uiPos.setLm_ImV((5));
			uiPos.setTm_ImV((85));
			uiPos.setW_ImV((470));
			uiPos.setH_ImV((525));
			uiPos.setLm_topBar(0);
			uiPos.setTm_topBar((-500));
			uiPos.setTm_MainMenu((692));

			uiPos.setLm_topMenu1(0);
			uiPos.setW_topMenu1((98));
			uiPos.setH_topMenu1((103));
			uiPos.setLm_topMenu2(0);
			uiPos.setH_topMenu2((112));
			uiPos.setTm_subMenu((611));

			uiPos.setLm_subBtn1((41));
			uiPos.setW_btn((105));
			uiPos.setH_btn((105));
			uiPos.setLm_topMenu3((16));
			uiPos.setLm_subBtn2((16));
			uiPos.setLm_subBtn3((50));
			uiPos.setLm_subBtn4((180));

			// for unify popups
			uiPos.setLm_ImVUnify((30));
			uiPos.setTm_ImVUnify1((120));
			uiPos.setW_ImVUnify((420));
			uiPos.setH_ImVUnify((250));
			// Here Tm_ImVUnify2 is Tm_ImVUnify1 plus H_ImVUnify, 120 + 250 = 370, which places the
			// second popup image directly below the first.
			uiPos.setTm_ImVUnify2((370));

			uiPos.setLm_UnifyBtn((10));
			uiPos.setTm_UnifyBtn1((200));
			uiPos.setTm_UnifyBtn2((450));
			uiPos.setLm_topMenu4((45));
			uiPos.setLm_Amt((122));
			uiPos.setTm_Amt((230));
			uiPos.setW_Amt((230));
			uiPos.setLm_Txt((252));
			uiPos.setTm_Txt((238));
			uiPos.setSize_Txt((10));
			uiPos.setLm_AddFXDone((120));
			uiPos.setTm_subDone((370));

			uiPos.setLm_No((255));
			uiPos.setLm_doneImV((20));
			uiPos.setTm_doneImV((200));
			uiPos.setW_doneImV((440));
			uiPos.setH_doneImV((300));
			uiPos.setLm_Cross((380));
			uiPos.setTm_Cross((170));
			uiPos.setTap_w((90));
			uiPos.setTap_h((90));
			uiPos.setLm_adjust((375));
			uiPos.setTm_adjust((530));
			uiPos.setLm_topMenu5((252));
			uiPos.setTm_seekBar((665));
			uiPos.setH_seekBar((50));
			uiPos.setModes_textSize((13));
			uiPos.setTm_modes((35));
			uiPos.setLm_unifySub((12));
			break;

		// Horizontal values match case 1. Vertical ones are case 1's times about 16/15, e.g. H_ImV
		// 525 becomes 560 and Tm_ImV 85 * 16/15 = 90.67 becomes 90, while Size_Txt and
		// Modes_textSize stay at 10 and 13.
		case (2):
			uiPos.setLm_ImV((5));
			uiPos.setTm_ImV((90));
			uiPos.setW_ImV((470));
			uiPos.setH_ImV((560));
			uiPos.setLm_topBar(0);
			uiPos.setTm_topBar((-500));
			uiPos.setTm_MainMenu((738));

			uiPos.setLm_topMenu1(0);
			uiPos.setW_topMenu1((98));
			uiPos.setH_topMenu1((109));
			uiPos.setLm_topMenu2(0);
			uiPos.setH_topMenu2((119));
			uiPos.setTm_subMenu((652));

			uiPos.setLm_subBtn1((41));
			uiPos.setW_btn((105));
			uiPos.setH_btn((112));
			uiPos.setLm_topMenu3((16));
			uiPos.setLm_subBtn2((16));
			uiPos.setLm_subBtn3((50));
			uiPos.setLm_subBtn4((180));

			// for unify popups
			uiPos.setLm_ImVUnify((30));
			uiPos.setTm_ImVUnify1((128));
			uiPos.setW_ImVUnify((420));
			uiPos.setH_ImVUnify((266));
			uiPos.setTm_ImVUnify2((394));

			uiPos.setLm_UnifyBtn((10));
			uiPos.setTm_UnifyBtn1((213));
			uiPos.setTm_UnifyBtn2((480));
			uiPos.setLm_topMenu4((45));
			uiPos.setLm_Amt((122));
			uiPos.setTm_Amt((245));
			uiPos.setW_Amt((230));
			uiPos.setLm_Txt((252));
			uiPos.setTm_Txt((254));
			uiPos.setSize_Txt((10));
			uiPos.setLm_AddFXDone((120));
			uiPos.setTm_subDone((394));

			uiPos.setLm_No((255));
			uiPos.setLm_doneImV((20));
			uiPos.setTm_doneImV((213));
			uiPos.setW_doneImV((440));
			uiPos.setH_doneImV((320));
			uiPos.setLm_Cross((380));
			uiPos.setTm_Cross((181));
			uiPos.setTap_w((90));
			uiPos.setTap_h((96));
			uiPos.setLm_adjust((375));
			uiPos.setTm_adjust((565));
			uiPos.setLm_topMenu5((252));
			uiPos.setTm_seekBar((709));
			uiPos.setH_seekBar((53));
			uiPos.setModes_textSize((13));
			uiPos.setTm_modes((37));
			uiPos.setLm_unifySub((12));

			break;

		// Close to case 1 with horizontal values times 1.125 and vertical ones times 1.2: W_ImV
		// 470 becomes 528, W_btn 105 becomes 118, H_ImV 525 becomes 630, Tm_MainMenu 692 becomes
		// 830. Text sizes do not follow these factors: Size_Txt is 12 and Modes_textSize 11, below
		// case 1's 13.
		case (3):
			uiPos.setLm_ImV((6));
			uiPos.setTm_ImV((102));
			uiPos.setW_ImV((528));
			uiPos.setH_ImV((630));
			uiPos.setLm_topBar(0);
			uiPos.setTm_topBar((-550));
			uiPos.setTm_MainMenu((830));

			uiPos.setLm_topMenu1(0);
			uiPos.setW_topMenu1((110));
			uiPos.setH_topMenu1((123));
			uiPos.setLm_topMenu2(0);
			uiPos.setH_topMenu2((134));
			uiPos.setTm_subMenu((733));

			uiPos.setLm_subBtn1((46));
			uiPos.setW_btn((118));
			uiPos.setH_btn((126));
			uiPos.setLm_topMenu3((18));
			uiPos.setLm_subBtn2((18));
			uiPos.setLm_subBtn3((56));
			uiPos.setLm_subBtn4((216));

			// for unify popups
			uiPos.setLm_ImVUnify((33));
			uiPos.setTm_ImVUnify1((144));
			uiPos.setW_ImVUnify((472));
			uiPos.setH_ImVUnify((300));
			uiPos.setTm_ImVUnify2((444));

			uiPos.setLm_UnifyBtn((11));
			uiPos.setTm_UnifyBtn1((240));
			uiPos.setTm_UnifyBtn2((540));

			uiPos.setLm_topMenu4((50));
			uiPos.setLm_Amt((137));
			uiPos.setTm_Amt((276));
			uiPos.setW_Amt((258));
			uiPos.setLm_Txt((283));
			uiPos.setTm_Txt((285));
			uiPos.setSize_Txt((12));
			uiPos.setLm_AddFXDone((135));
			uiPos.setTm_subDone((444));

			uiPos.setLm_No((286));
			uiPos.setLm_doneImV((22));
			uiPos.setTm_doneImV((240));
			uiPos.setW_doneImV((496));
			uiPos.setH_doneImV((360));
			uiPos.setLm_Cross((427));
			uiPos.setTm_Cross((204));
			uiPos.setTap_w((101));
			uiPos.setTap_h((108));
			uiPos.setLm_adjust((421));
			uiPos.setTm_adjust((636));

			uiPos.setLm_topMenu5((283));
			uiPos.setTm_seekBar((798));
			uiPos.setH_seekBar((60));

			uiPos.setModes_textSize((11));
			uiPos.setTm_modes((42));
			uiPos.setLm_unifySub((13));
			break;
		// Vertical values repeat case 3, a factor of 1.2 on case 1. Horizontal ones use about 4/3,
		// e.g. W_ImV 626, W_btn 140 and Lm_Cross 380 * 4/3 = 506.67, stored as 506.
		case (4):
			uiPos.setLm_ImV((7));
			uiPos.setTm_ImV((102));
			uiPos.setW_ImV((626));
			uiPos.setH_ImV((630));
			uiPos.setLm_topBar(0);
			uiPos.setTm_topBar((-600));
			uiPos.setTm_MainMenu((830));

			uiPos.setLm_topMenu1(0);
			uiPos.setW_topMenu1((130));
			uiPos.setH_topMenu1((123));
			uiPos.setLm_topMenu2(0);
			uiPos.setH_topMenu2((134));
			uiPos.setTm_subMenu((733));

			uiPos.setLm_subBtn1((54));
			uiPos.setW_btn((140));
			uiPos.setH_btn((126));
			uiPos.setLm_topMenu3((21));
			uiPos.setLm_subBtn2((21));
			uiPos.setLm_subBtn3((66));
			uiPos.setLm_subBtn4((240));

			// for unify popups
			uiPos.setLm_ImVUnify((40));
			uiPos.setTm_ImVUnify1((144));
			uiPos.setW_ImVUnify((560));
			uiPos.setH_ImVUnify((300));
			uiPos.setTm_ImVUnify2((444));

			uiPos.setLm_UnifyBtn((13));
			uiPos.setTm_UnifyBtn1((240));
			uiPos.setTm_UnifyBtn2((540));
			uiPos.setLm_topMenu4((60));
			uiPos.setLm_Amt((162));
			uiPos.setTm_Amt((276));
			uiPos.setW_Amt((306));
			uiPos.setLm_Txt((336));
			uiPos.setTm_Txt((285));
			uiPos.setSize_Txt((12));
			uiPos.setLm_AddFXDone((160));
			uiPos.setTm_subDone((444));

			uiPos.setLm_No((340));
			uiPos.setLm_doneImV((26));
			uiPos.setTm_doneImV((240));
			uiPos.setW_doneImV((588));
			uiPos.setH_doneImV((360));
			uiPos.setLm_Cross((506));
			uiPos.setTm_Cross((204));
			uiPos.setTap_w((120));
			uiPos.setTap_h((108));
			uiPos.setLm_adjust((500));
			uiPos.setTm_adjust((636));
			uiPos.setLm_topMenu5((336));
			uiPos.setTm_seekBar((798));
			uiPos.setH_seekBar((60));

			uiPos.setModes_textSize((14));
			uiPos.setTm_modes((42));
			uiPos.setLm_unifySub((16));

			break;
		// Horizontal values are about 1.5 and vertical ones 1.6 times case 1: H_ImV 525 * 1.6 =
		// 840, Tm_MainMenu 692 * 1.6 = 1107.2 stored as 1107, W_btn 105 * 1.5 = 157.5 stored as
		// 157.
		case (5):
			uiPos.setLm_ImV((7));
			uiPos.setTm_ImV((136));
			uiPos.setW_ImV((706));
			uiPos.setH_ImV((840));
			uiPos.setLm_topBar(0);
			uiPos.setTm_topBar((-600));
			uiPos.setTm_MainMenu((1107));

			uiPos.setLm_topMenu1(0);
			uiPos.setW_topMenu1((147));
			uiPos.setH_topMenu1((164));
			uiPos.setLm_topMenu2(0);
			uiPos.setH_topMenu2((179));
			uiPos.setTm_subMenu((977));

			uiPos.setLm_subBtn1((61));
			uiPos.setW_btn((157));
			uiPos.setH_btn((168));
			uiPos.setLm_topMenu3((24));
			uiPos.setLm_subBtn2((24));
			uiPos.setLm_subBtn3((75));
			uiPos.setLm_subBtn4((270));

			// for unify popups
			uiPos.setLm_ImVUnify((45));
			uiPos.setTm_ImVUnify1((192));
			uiPos.setW_ImVUnify((630));
			uiPos.setH_ImVUnify((400));
			uiPos.setTm_ImVUnify2((592));

			uiPos.setLm_UnifyBtn((15));
			uiPos.setTm_UnifyBtn1((320));
			uiPos.setTm_UnifyBtn2((720));
			uiPos.setLm_topMenu4((67));
			uiPos.setLm_Amt((183));
			uiPos.setTm_Amt((368));
			uiPos.setW_Amt((345));
			uiPos.setLm_Txt((378));
			uiPos.setTm_Txt((380));
			uiPos.setSize_Txt((16));
			uiPos.setLm_AddFXDone((180));
			uiPos.setTm_subDone((592));

			uiPos.setLm_No((384));
			uiPos.setLm_doneImV((30));
			uiPos.setTm_doneImV((320));
			uiPos.setW_doneImV((660));
			uiPos.setH_doneImV((480));
			uiPos.setLm_Cross((570));
			uiPos.setTm_Cross((272));
			uiPos.setTap_w((135));
			uiPos.setTap_h((144));
			uiPos.setLm_adjust((562));
			uiPos.setTm_adjust((848));
			uiPos.setLm_topMenu5((378));
			uiPos.setTm_seekBar((1064));
			uiPos.setH_seekBar((80));

			uiPos.setModes_textSize((15));
			uiPos.setTm_modes((56));
			uiPos.setLm_unifySub((18));
			break;

		// Vertical values equal case 5, a factor of 1.6. Horizontal ones also use 1.6, e.g. W_ImV
		// 470 * 1.6 = 752 and W_btn 168, so W_btn equals H_btn as in case 1.
		case (6):
			uiPos.setLm_ImV((8));
			uiPos.setTm_ImV((136));
			uiPos.setW_ImV((752));
			uiPos.setH_ImV((840));
			uiPos.setLm_topBar(0);
			uiPos.setTm_topBar((-650));
			uiPos.setTm_MainMenu((1107));

			uiPos.setLm_topMenu1(0);
			uiPos.setW_topMenu1((156));
			uiPos.setH_topMenu1((164));
			uiPos.setLm_topMenu2(0);
			uiPos.setH_topMenu2((179));
			uiPos.setTm_subMenu((977));

			uiPos.setLm_subBtn1((65));
			uiPos.setW_btn((168));
			uiPos.setH_btn((168));
			uiPos.setLm_topMenu3((25));
			uiPos.setLm_subBtn2((25));
			uiPos.setLm_subBtn3((80));
			uiPos.setLm_subBtn4((288));

			// for unify popups
			uiPos.setLm_ImVUnify((48));
			uiPos.setTm_ImVUnify1((192));
			uiPos.setW_ImVUnify((672));
			uiPos.setH_ImVUnify((400));
			uiPos.setTm_ImVUnify2((592));

			uiPos.setLm_UnifyBtn((16));
			uiPos.setTm_UnifyBtn1((320));
			uiPos.setTm_UnifyBtn2((720));
			uiPos.setLm_topMenu4((72));
			uiPos.setLm_Amt((195));
			uiPos.setTm_Amt((368));
			uiPos.setW_Amt((368));
			uiPos.setLm_Txt((403));
			uiPos.setTm_Txt((380));
			uiPos.setSize_Txt((16));
			uiPos.setLm_AddFXDone((192));
			uiPos.setTm_subDone((592));

			uiPos.setLm_No((408));
			uiPos.setLm_doneImV((32));
			uiPos.setTm_doneImV((320));
			uiPos.setW_doneImV((704));
			uiPos.setH_doneImV((480));
			uiPos.setLm_Cross((608));
			uiPos.setTm_Cross((272));
			uiPos.setTap_w((144));
			uiPos.setTap_h((144));
			uiPos.setLm_adjust((600));
			uiPos.setTm_adjust((848));
			uiPos.setLm_topMenu5((403));
			uiPos.setTm_seekBar((1064));
			uiPos.setH_seekBar((80));

			uiPos.setModes_textSize((16));
			uiPos.setTm_modes((56));
			uiPos.setLm_unifySub((19));
			break;
		// Same vertical values as cases 5 and 6. Horizontal values scale by about 5/3, e.g. W_btn
		// 105 * 5/3 = 175 and W_ImV 784.
		case (7):
			uiPos.setLm_ImV((8));
			uiPos.setTm_ImV((136));
			uiPos.setW_ImV((784));
			uiPos.setH_ImV((840));
			uiPos.setLm_topBar(0);
			uiPos.setTm_topBar((-650));
			uiPos.setTm_MainMenu((1107));

			uiPos.setLm_topMenu1(0);
			uiPos.setW_topMenu1((163));
			uiPos.setH_topMenu1((164));
			uiPos.setLm_topMenu2(0);
			uiPos.setH_topMenu2((179));
			uiPos.setTm_subMenu((977));

			uiPos.setLm_subBtn1((68));
			uiPos.setW_btn((175));
			uiPos.setH_btn((168));
			uiPos.setLm_topMenu3((26));
			uiPos.setLm_subBtn2((26));
			uiPos.setLm_subBtn3((83));
			uiPos.setLm_subBtn4((300));

			// for unify popups
			uiPos.setLm_ImVUnify((50));
			uiPos.setTm_ImVUnify1((192));
			uiPos.setW_ImVUnify((700));
			uiPos.setH_ImVUnify((400));
			uiPos.setTm_ImVUnify2((592));

			uiPos.setLm_UnifyBtn((16));
			uiPos.setTm_UnifyBtn1((320));
			uiPos.setTm_UnifyBtn2((720));
			uiPos.setLm_topMenu4((75));
			uiPos.setLm_Amt((203));
			uiPos.setTm_Amt((368));
			uiPos.setW_Amt((383));
			uiPos.setLm_Txt((420));
			uiPos.setTm_Txt((380));
			uiPos.setSize_Txt((16));
			uiPos.setLm_AddFXDone((200));
			uiPos.setTm_subDone((592));

			uiPos.setLm_No((424));
			uiPos.setLm_doneImV((33));
			uiPos.setTm_doneImV((320));
			uiPos.setW_doneImV((734));
			uiPos.setH_doneImV((480));
			uiPos.setLm_Cross((632));
			uiPos.setTm_Cross((272));
			uiPos.setTap_w((150));
			uiPos.setTap_h((144));
			uiPos.setLm_adjust((625));
			uiPos.setTm_adjust((848));
			uiPos.setLm_topMenu5((420));
			uiPos.setTm_seekBar((1064));
			uiPos.setH_seekBar((80));

			uiPos.setModes_textSize((16));
			uiPos.setTm_modes((56));
			uiPos.setLm_unifySub((20));

			break;

		// Horizontal values are about 2.25 and vertical ones 2.4 times case 1, giving W_ImV 1058
		// and H_ImV 1260. Size_Txt is 24 = 10 * 2.4, while Modes_textSize stays at 16.
		case (8):
			uiPos.setLm_ImV((11));
			uiPos.setTm_ImV((204));
			uiPos.setW_ImV((1058));
			uiPos.setH_ImV((1260));
			uiPos.setLm_topBar(0);
			uiPos.setTm_topBar((-1000));
			uiPos.setTm_MainMenu((1660));

			uiPos.setLm_topMenu1(0);
			uiPos.setW_topMenu1((220));
			uiPos.setH_topMenu1((247));
			uiPos.setLm_topMenu2(0);
			uiPos.setH_topMenu2((268));
			uiPos.setTm_subMenu((1466));

			uiPos.setLm_subBtn1((92));
			uiPos.setW_btn((236));
			uiPos.setH_btn((252));
			uiPos.setLm_topMenu3((36));
			uiPos.setLm_subBtn2((36));
			uiPos.setLm_subBtn3((112));
			uiPos.setLm_subBtn4((405));

			// for unify popups
			uiPos.setLm_ImVUnify((67));
			uiPos.setTm_ImVUnify1((288));
			uiPos.setW_ImVUnify((945));
			uiPos.setH_ImVUnify((600));
			uiPos.setTm_ImVUnify2((888));

			uiPos.setLm_UnifyBtn((22));
			uiPos.setTm_UnifyBtn1((480));
			uiPos.setTm_UnifyBtn2((1080));
			uiPos.setLm_topMenu4((101));
			uiPos.setLm_Amt((274));
			uiPos.setTm_Amt((552));
			uiPos.setW_Amt((517));
			uiPos.setLm_Txt((567));
			uiPos.setTm_Txt((571));
			uiPos.setSize_Txt((24));
			uiPos.setLm_AddFXDone((270));
			uiPos.setTm_subDone((888));

			uiPos.setLm_No((574));
			uiPos.setLm_doneImV((45));
			uiPos.setTm_doneImV((480));
			uiPos.setW_doneImV((990));
			uiPos.setH_doneImV((720));
			uiPos.setLm_Cross((855));
			uiPos.setTm_Cross((408));
			uiPos.setTap_w((202));
			uiPos.setTap_h((216));
			uiPos.setLm_adjust((843));
			uiPos.setTm_adjust((1272));
			uiPos.setLm_topMenu5((567));
			uiPos.setTm_seekBar((1596));
			uiPos.setH_seekBar((120));

			uiPos.setModes_textSize((16));
			uiPos.setTm_modes((84));
			uiPos.setLm_unifySub((27));
			break;
		// Horizontal values equal case 6, a factor of 1.6. Vertical ones use about 1.28, e.g.
		// H_ImV 525 * 1.28 = 672 and Tm_MainMenu 885.
		case (9):
			uiPos.setLm_ImV((8));
			uiPos.setTm_ImV((108));
			uiPos.setW_ImV((752));
			uiPos.setH_ImV((672));
			uiPos.setLm_topBar(0);
			uiPos.setTm_topBar((-650));
			uiPos.setTm_MainMenu((885));

			uiPos.setLm_topMenu1((0));
			uiPos.setW_topMenu1((156));
			uiPos.setH_topMenu1((131));
			uiPos.setLm_topMenu2((0));
			uiPos.setH_topMenu2((143));
			uiPos.setTm_subMenu((782));

			uiPos.setLm_subBtn1((65));
			uiPos.setW_btn((168));
			uiPos.setH_btn((134));
			uiPos.setLm_topMenu3((25));
			uiPos.setLm_subBtn2((25));
			uiPos.setLm_subBtn3((80));
			uiPos.setLm_subBtn4((288));

			// for unify popups
			uiPos.setLm_ImVUnify((48));
			uiPos.setTm_ImVUnify1((153));
			uiPos.setW_ImVUnify((672));
			uiPos.setH_ImVUnify((320));
			uiPos.setTm_ImVUnify2((473));

			uiPos.setLm_UnifyBtn((16));
			uiPos.setTm_UnifyBtn1((256));
			uiPos.setTm_UnifyBtn2((576));
			uiPos.setLm_topMenu4((72));
			uiPos.setLm_Amt((195));
			uiPos.setTm_Amt((294));
			uiPos.setW_Amt((368));
			uiPos.setLm_Txt((403));
			uiPos.setTm_Txt((304));
			uiPos.setSize_Txt((12));
			uiPos.setLm_AddFXDone((192));
			uiPos.setTm_subDone((473));

			uiPos.setLm_No((408));
			uiPos.setLm_doneImV((32));
			uiPos.setTm_doneImV((256));
			uiPos.setW_doneImV((704));
			uiPos.setH_doneImV((384));
			uiPos.setLm_Cross((608));
			uiPos.setTm_Cross((217));
			uiPos.setTap_w((144));
			uiPos.setTap_h((115));
			uiPos.setLm_adjust((600));
			uiPos.setTm_adjust((678));
			uiPos.setLm_topMenu5((403));
			uiPos.setTm_seekBar((851));
			uiPos.setH_seekBar((64));

			uiPos.setModes_textSize((14));
			uiPos.setTm_modes((44));
			uiPos.setLm_unifySub((19));
			break;
		// Vertical values equal case 9. Horizontal ones use 1.25, e.g. W_ImV 588 and W_btn 105 *
		// 1.25 = 131.25, stored as 131.
		case (10):
			uiPos.setLm_ImV((6));
			uiPos.setTm_ImV((108));
			uiPos.setW_ImV((588));
			uiPos.setH_ImV((672));
			uiPos.setLm_topBar(0);
			uiPos.setTm_topBar((-550));
			uiPos.setTm_MainMenu((885));

			uiPos.setLm_topMenu1((0));
			uiPos.setW_topMenu1((122));
			uiPos.setH_topMenu1((131));
			uiPos.setLm_topMenu2((0));
			uiPos.setH_topMenu2((143));
			uiPos.setTm_subMenu((782));

			uiPos.setLm_subBtn1((51));
			uiPos.setW_btn((131));
			uiPos.setH_btn((134));
			uiPos.setLm_topMenu3((20));
			uiPos.setLm_subBtn2((20));
			uiPos.setLm_subBtn3((62));
			uiPos.setLm_subBtn4((225));

			// for unify popups
			uiPos.setLm_ImVUnify((37));
			uiPos.setTm_ImVUnify1((153));
			uiPos.setW_ImVUnify((525));
			uiPos.setH_ImVUnify((320));
			uiPos.setTm_ImVUnify2((473));

			uiPos.setLm_UnifyBtn((12));
			uiPos.setTm_UnifyBtn1((256));
			uiPos.setTm_UnifyBtn2((576));
			uiPos.setLm_topMenu4((56));
			uiPos.setLm_Amt((152));
			uiPos.setTm_Amt((294));
			uiPos.setW_Amt((287));
			uiPos.setLm_Txt((315));
			uiPos.setTm_Txt((304));
			uiPos.setSize_Txt((12));
			uiPos.setLm_AddFXDone((150));
			uiPos.setTm_subDone((473));

			uiPos.setLm_No((319));
			uiPos.setLm_doneImV((25));
			uiPos.setTm_doneImV((256));
			uiPos.setW_doneImV((550));
			uiPos.setH_doneImV((384));
			uiPos.setLm_Cross((475));
			uiPos.setTm_Cross((217));
			uiPos.setTap_w((112));
			uiPos.setTap_h((115));
			uiPos.setLm_adjust((468));
			uiPos.setTm_adjust((678));
			uiPos.setLm_topMenu5((315));
			uiPos.setTm_seekBar((851));
			uiPos.setH_seekBar((64));

			uiPos.setModes_textSize((15));
			uiPos.setTm_modes((44));
			uiPos.setLm_unifySub((15));
			break;
		// Vertical values equal case 8, a factor of 2.4. Horizontal ones use about 2.5, e.g. W_btn
		// 262 and Lm_Cross 380 * 2.5 = 950.
		case (11):
			uiPos.setLm_ImV((12));
			uiPos.setTm_ImV((204));
			uiPos.setW_ImV((1176));
			uiPos.setH_ImV((1260));
			uiPos.setLm_topBar(0);
			uiPos.setTm_topBar((-1000));
			uiPos.setTm_MainMenu((1660));

			uiPos.setLm_topMenu1((0));
			uiPos.setW_topMenu1((245));
			uiPos.setH_topMenu1((247));
			uiPos.setLm_topMenu2((0));
			uiPos.setH_topMenu2((268));
			uiPos.setTm_subMenu((1466));

			uiPos.setLm_subBtn1((102));
			uiPos.setW_btn((262));
			uiPos.setH_btn((252));
			uiPos.setLm_topMenu3((40));
			uiPos.setLm_subBtn2((40));
			uiPos.setLm_subBtn3((125));
			uiPos.setLm_subBtn4((450));

			// for unify popups
			uiPos.setLm_ImVUnify((75));
			uiPos.setTm_ImVUnify1((288));
			uiPos.setW_ImVUnify((1050));
			uiPos.setH_ImVUnify((600));
			uiPos.setTm_ImVUnify2((888));

			uiPos.setLm_UnifyBtn((25));
			uiPos.setTm_UnifyBtn1((480));
			uiPos.setTm_UnifyBtn2((1080));
			uiPos.setLm_topMenu4((112));
			uiPos.setLm_Amt((305));
			uiPos.setTm_Amt((552));
			uiPos.setW_Amt((575));
			uiPos.setLm_Txt((630));
			uiPos.setTm_Txt((571));
			uiPos.setSize_Txt((24));
			uiPos.setLm_AddFXDone((300));
			uiPos.setTm_subDone((888));

			uiPos.setLm_No((638));
			uiPos.setLm_doneImV((50));
			uiPos.setTm_doneImV((480));
			uiPos.setW_doneImV((1100));
			uiPos.setH_doneImV((720));
			uiPos.setLm_Cross((950));
			uiPos.setTm_Cross((408));
			uiPos.setTap_w((225));
			uiPos.setTap_h((216));
			uiPos.setLm_adjust((937));
			uiPos.setTm_adjust((1272));
			uiPos.setLm_topMenu5((630));
			uiPos.setTm_seekBar((1596));
			uiPos.setH_seekBar((120));

			uiPos.setModes_textSize((16));
			uiPos.setTm_modes((84));
			uiPos.setLm_unifySub((30));
			break;
		// Horizontal values equal case 6. Vertical ones scale by about 1.707, e.g. H_ImV 896 and
		// Tm_MainMenu 1181.
		case (12):
			uiPos.setLm_ImV((8));
			uiPos.setTm_ImV((145));
			uiPos.setW_ImV((752));
			uiPos.setH_ImV((896));
			uiPos.setLm_topBar(0);
			uiPos.setTm_topBar((-700));
			uiPos.setTm_MainMenu((1181));

			uiPos.setLm_topMenu1((0));
			uiPos.setW_topMenu1((156));
			uiPos.setH_topMenu1((175));
			uiPos.setLm_topMenu2((0));
			uiPos.setH_topMenu2((191));
			uiPos.setTm_subMenu((1043));

			uiPos.setLm_subBtn1((65));
			uiPos.setW_btn((168));
			uiPos.setH_btn((179));
			uiPos.setLm_topMenu3((25));
			uiPos.setLm_subBtn2((25));
			uiPos.setLm_subBtn3((80));
			uiPos.setLm_subBtn4((288));

			// for unify popups
			uiPos.setLm_ImVUnify((48));
			uiPos.setTm_ImVUnify1((204));
			uiPos.setW_ImVUnify((672));
			uiPos.setH_ImVUnify((426));
			uiPos.setTm_ImVUnify2((631));

			uiPos.setLm_UnifyBtn((16));
			uiPos.setTm_UnifyBtn1((341));
			uiPos.setTm_UnifyBtn2((768));
			uiPos.setLm_topMenu4((72));
			uiPos.setLm_Amt((195));
			uiPos.setTm_Amt((392));
			uiPos.setW_Amt((368));
			uiPos.setLm_Txt((403));
			uiPos.setTm_Txt((406));
			uiPos.setSize_Txt((17));
			uiPos.setLm_AddFXDone((192));
			uiPos.setTm_subDone((631));

			uiPos.setLm_No((408));
			uiPos.setLm_doneImV((32));
			uiPos.setTm_doneImV((341));
			uiPos.setW_doneImV((704));
			uiPos.setH_doneImV((512));
			uiPos.setLm_Cross((608));
			uiPos.setTm_Cross((290));
			uiPos.setTap_w((144));
			uiPos.setTap_h((153));
			uiPos.setLm_adjust((600));
			uiPos.setTm_adjust((904));
			uiPos.setLm_topMenu5((403));
			uiPos.setTm_seekBar((1135));
			uiPos.setH_seekBar((85));

			uiPos.setModes_textSize((15));
			uiPos.setTm_modes((59));
			uiPos.setLm_unifySub((19));
			break;
		// Horizontal values are about 1.875 and vertical ones 1.8 times case 1, e.g. W_btn 196 and
		// H_ImV 945.
		case (13):
			uiPos.setLm_ImV((9));
			uiPos.setTm_ImV((153));
			uiPos.setW_ImV((882));
			uiPos.setH_ImV((945));
			uiPos.setLm_topBar(0);
			uiPos.setTm_topBar((-800));
			uiPos.setTm_MainMenu((1245));

			uiPos.setLm_topMenu1((0));
			uiPos.setW_topMenu1((183));
			uiPos.setH_topMenu1((185));
			uiPos.setLm_topMenu2((0));
			uiPos.setH_topMenu2((201));
			uiPos.setTm_subMenu((1099));

			uiPos.setLm_subBtn1((76));
			uiPos.setW_btn((196));
			uiPos.setH_btn((189));
			uiPos.setLm_topMenu3((30));
			uiPos.setLm_subBtn2((30));
			uiPos.setLm_subBtn3((93));
			uiPos.setLm_subBtn4((337));

			// for unify popups
			uiPos.setLm_ImVUnify((56));
			uiPos.setTm_ImVUnify1((216));
			uiPos.setW_ImVUnify((787));
			uiPos.setH_ImVUnify((450));
			uiPos.setTm_ImVUnify2((666));

			uiPos.setLm_UnifyBtn((18));
			uiPos.setTm_UnifyBtn1((360));
			uiPos.setTm_UnifyBtn2((810));
			uiPos.setLm_topMenu4((84));
			uiPos.setLm_Amt((228));
			uiPos.setTm_Amt((414));
			uiPos.setW_Amt((431));
			uiPos.setLm_Txt((472));
			uiPos.setTm_Txt((428));
			uiPos.setSize_Txt((18));
			uiPos.setLm_AddFXDone((225));
			uiPos.setTm_subDone((666));

			uiPos.setLm_No((478));
			uiPos.setLm_doneImV((37));
			uiPos.setTm_doneImV((360));
			uiPos.setW_doneImV((826));
			uiPos.setH_doneImV((540));
			uiPos.setLm_Cross((712));
			uiPos.setTm_Cross((306));
			uiPos.setTap_w((168));
			uiPos.setTap_h((162));
			uiPos.setLm_adjust((703));
			uiPos.setTm_adjust((954));
			uiPos.setLm_topMenu5((472));
			uiPos.setTm_seekBar((1197));
			uiPos.setH_seekBar((90));

			uiPos.setModes_textSize((16));
			uiPos.setTm_modes((63));
			uiPos.setLm_unifySub((22));

			break;
		// Horizontal values are 3.2 and vertical ones 2.56 times case 1: W_ImV 470 * 3.2 = 1504
		// and H_ImV 525 * 2.56 = 1344.
		case (14):
			uiPos.setLm_ImV((16));
			uiPos.setTm_ImV((217));
			uiPos.setW_ImV((1504));
			uiPos.setH_ImV((1344));
			uiPos.setLm_topBar(0);
			uiPos.setTm_topBar((-1200));
			uiPos.setTm_MainMenu((1771));

			uiPos.setLm_topMenu1((0));
			uiPos.setW_topMenu1((313));
			uiPos.setH_topMenu1((263));
			uiPos.setLm_topMenu2((0));
			uiPos.setH_topMenu2((286));
			uiPos.setTm_subMenu((1564));

			uiPos.setLm_subBtn1((131));
			uiPos.setW_btn((336));
			uiPos.setH_btn((268));
			uiPos.setLm_topMenu3((51));
			uiPos.setLm_subBtn2((51));
			uiPos.setLm_subBtn3((160));
			uiPos.setLm_subBtn4((576));

			// for unify popups
			uiPos.setLm_ImVUnify((96));
			uiPos.setTm_ImVUnify1((307));
			uiPos.setW_ImVUnify((1344));
			uiPos.setH_ImVUnify((640));
			uiPos.setTm_ImVUnify2((947));

			uiPos.setLm_UnifyBtn((32));
			uiPos.setTm_UnifyBtn1((512));
			uiPos.setTm_UnifyBtn2((1152));
			uiPos.setLm_topMenu4((144));
			uiPos.setLm_Amt((390));
			uiPos.setTm_Amt((588));
			uiPos.setW_Amt((736));
			uiPos.setLm_Txt((806));
			uiPos.setTm_Txt((609));
			uiPos.setSize_Txt((25));
			uiPos.setLm_AddFXDone((384));
			uiPos.setTm_subDone((947));

			uiPos.setLm_No((816));
			uiPos.setLm_doneImV((64));
			uiPos.setTm_doneImV((512));
			uiPos.setW_doneImV((1408));
			uiPos.setH_doneImV((768));
			uiPos.setLm_Cross((1216));
			uiPos.setTm_Cross((435));
			uiPos.setTap_w((288));
			uiPos.setTap_h((230));
			uiPos.setLm_adjust((1200));
			uiPos.setTm_adjust((1356));
			uiPos.setLm_topMenu5((806));
			uiPos.setTm_seekBar((1702));
			uiPos.setH_seekBar((128));

			uiPos.setModes_textSize((18));
			uiPos.setTm_modes((89));
			uiPos.setLm_unifySub((38));

			break;

		// Horizontal values are about 10/3 and vertical ones 3.2 times case 1, e.g. W_btn 350,
		// H_ImV 1680 and Tm_MainMenu 2214.
		case (15):
			uiPos.setLm_ImV((17));
			uiPos.setTm_ImV((272));
			uiPos.setW_ImV((1566));
			uiPos.setH_ImV((1680));
			uiPos.setLm_topBar(0);
			uiPos.setTm_topBar((-1400));
			uiPos.setTm_MainMenu((2214));

			uiPos.setLm_topMenu1((0));
			uiPos.setW_topMenu1((326));
			uiPos.setH_topMenu1((329));
			uiPos.setLm_topMenu2((0));
			uiPos.setH_topMenu2((358));
			uiPos.setTm_subMenu((1955));

			uiPos.setLm_subBtn1((136));
			uiPos.setW_btn((350));
			uiPos.setH_btn((336));
			uiPos.setLm_topMenu3((53));
			uiPos.setLm_subBtn2((53));
			uiPos.setLm_subBtn3((166));
			uiPos.setLm_subBtn4((600));

			// for unify popups
			uiPos.setLm_ImVUnify((100));
			uiPos.setTm_ImVUnify1((384));
			uiPos.setW_ImVUnify((1400));
			uiPos.setH_ImVUnify((800));
			uiPos.setTm_ImVUnify2((1184));

			uiPos.setLm_UnifyBtn((33));
			uiPos.setTm_UnifyBtn1((640));
			uiPos.setTm_UnifyBtn2((1440));
			uiPos.setLm_topMenu4((150));
			uiPos.setLm_Amt((406));
			uiPos.setTm_Amt((736));
			uiPos.setW_Amt((766));
			uiPos.setLm_Txt((840));
			uiPos.setTm_Txt((761));
			uiPos.setSize_Txt((32));
			uiPos.setLm_AddFXDone((400));
			uiPos.setTm_subDone((1184));

			uiPos.setLm_No((850));
			uiPos.setLm_doneImV((66));
			uiPos.setTm_doneImV((640));
			uiPos.setW_doneImV((1468));
			uiPos.setH_doneImV((960));
			uiPos.setLm_Cross((1266));
			uiPos.setTm_Cross((544));
			uiPos.setTap_w((300));
			uiPos.setTap_h((288));
			uiPos.setLm_adjust((1250));
			uiPos.setTm_adjust((1696));
			uiPos.setLm_topMenu5((840));
			uiPos.setTm_seekBar((2128));
			uiPos.setH_seekBar((160));

			uiPos.setModes_textSize((17));
			uiPos.setTm_modes((112));
			uiPos.setLm_unifySub((40));

			break;

		// Scales case 1 down: horizontal values by about 2/3, which is 320/480, and vertical ones
		// by 0.6, which is 480/800. That gives W_btn 70, H_ImV 315, Tm_ImV 51 and Size_Txt 6 = 10
		// * 0.6.
		case (16): // for mobile 480 x 320
			uiPos.setLm_ImV((3));
			uiPos.setTm_ImV((51));
			uiPos.setW_ImV((314));
			uiPos.setH_ImV((315));
			uiPos.setLm_topBar(0);
			uiPos.setTm_topBar((-360));
			uiPos.setTm_MainMenu((412));

			uiPos.setLm_topMenu1(0);
			uiPos.setW_topMenu1((65));
			uiPos.setH_topMenu1((61));
			uiPos.setLm_topMenu2(0);
			uiPos.setH_topMenu2((67));
			uiPos.setTm_subMenu((366));

			uiPos.setLm_subBtn1((27));
			uiPos.setW_btn((70));
			uiPos.setH_btn((63));
			uiPos.setLm_topMenu3((10));
			uiPos.setLm_subBtn2((10));
			uiPos.setLm_subBtn3((33));
			uiPos.setLm_subBtn4((120));

			// for unify popups
			uiPos.setLm_ImVUnify((20));
			uiPos.setTm_ImVUnify1((72));
			uiPos.setW_ImVUnify((280));
			uiPos.setH_ImVUnify((150));
			uiPos.setTm_ImVUnify2((222));

			uiPos.setLm_UnifyBtn((6));
			uiPos.setTm_UnifyBtn1((120));
			uiPos.setTm_UnifyBtn2((270));

			uiPos.setLm_topMenu4((30));
			uiPos.setLm_Amt((81));
			uiPos.setTm_Amt((138));
			uiPos.setW_Amt((153));
			uiPos.setLm_Txt((168));
			uiPos.setTm_Txt((142));
			uiPos.setSize_Txt((6));
			uiPos.setLm_AddFXDone((80));
			uiPos.setTm_subDone((222));

			uiPos.setLm_No((170));
			uiPos.setLm_doneImV((13));
			uiPos.setTm_doneImV((120));
			uiPos.setW_doneImV((294));
			uiPos.setH_doneImV((180));
			uiPos.setLm_Cross((252));
			uiPos.setTm_Cross((102));
			uiPos.setTap_w((60));
			uiPos.setTap_h((54));

			uiPos.setLm_adjust((250));
			uiPos.setTm_adjust((318));
			uiPos.setLm_topMenu5((168));
			uiPos.setTm_seekBar((400));
			uiPos.setH_seekBar((30));

			uiPos.setModes_textSize((10));
			uiPos.setTm_modes((21));
			uiPos.setLm_unifySub((8));
			break;
		}
		// Returns the shared static object, not a copy. A caller should read what it needs before
		// any other call to this method overwrites the fields.
		return uiPos;
	}
}
