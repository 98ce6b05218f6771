/*
 * Holds a flat set of integer layout values that other code fills through setters and reads back
 * through getters; the class computes nothing of its own. Each field is a private int with one
 * plain getter and one setter, so an instance is only a mutable bag of numbers shared by whoever
 * holds a reference to it. Nothing is validated or derived: negative, zero or very large values
 * are stored exactly as given. There is no constructor, equality or copying logic, so every holder
 * of the same instance sees every change made through any setter.
 */
package com.brinodex.datatypes;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every value at 0
 * and has to be filled one setter at a time before its values mean anything.
 */
public class UIPosition {
	
	/**
	 * Field names mix a leading capital with lower case; each getter and setter name follows its
	 * field's spelling, so renaming a field means renaming both accessors and every caller.
	 */
	private int Modes_textSize;
	private int Tm_modes;
	private int Lm_unifySub;
	private int Tm_seekBar;
	private int H_seekBar;
	private int Lm_topMenu5;
	private int Lm_adjust;
	private int Tm_adjust;
	/**
	 * Java zero-initialises int fields, so any value never set reads back as 0 and cannot be told
	 * apart from an explicit 0.
	 */
	private int tap_w;
	private int tap_h;
	private int lm_Cross;
	private int tm_Cross;
	private int lm_AddFXDone;
	private int tm_subDone; 
	private int lm_No;
	private int lm_doneImV;
	private int tm_doneImV;
	private int w_doneImV;
	private int h_doneImV;
	private int lm_ImV;
	private int tm_ImV;
	private int w_ImV;
	private int h_ImV;
	private int lm_topBar;
	private int tm_topBar;
	private int tm_topBar1;
	private int tm_topBar2;
	private int tm_MainMenu;
	private int lm_topMenu1;
	private int w_topMenu1;
	private int h_topMenu1;
	private int lm_topMenu2;
	private int h_topMenu2;
	private int tm_subMenu;
	private int lm_subBtn1;
	private int w_btn;
	private int h_btn;
	private int lm_topMenu3;
	private int lm_subBtn2;
	private int lm_subBtn3;
	private int lm_subBtn4;
	private int lm_ImVUnify;
	private int tm_ImVUnify1;
	private int w_ImVUnify;
	private int h_ImVUnify;
	private int tm_ImVUnify2;
	private int lm_UnifyBtn;
	private int tm_UnifyBtn1;
	private int tm_UnifyBtn2;
	private int lm_topMenu4;
	private int lm_Amt;
	private int tm_Amt;
	private int w_Amt;
	private int lm_Txt;
	private int tm_Txt;
	/**
	 * Like the first fields, this one starts with a capital letter, so its setter can assign it
	 * without this, because the parameter name differs in case.
	 */
	private int Size_Txt;
	/**
	 * Getters return the stored value unchanged, with no default or scaling applied.
	 */
	public int getModes_textSize() {
		return Modes_textSize;
	}
	/**
	 * Java names are case-sensitive, so this line writes the field Modes_textSize from the
	 * lower-case parameter; adding a lower-case field of the same name would silently change what
	 * this assigns.
	 */
	public void setModes_textSize(int modes_textSize) {
		Modes_textSize = modes_textSize;
	}
	public int getTm_modes() {
		return Tm_modes;
	}
	public void setTm_modes(int tm_modes) {
		Tm_modes = tm_modes;
	}
	public int getLm_unifySub() {
		return Lm_unifySub;
	}
	public void setLm_unifySub(int lm_unifySub) {
		Lm_unifySub = lm_unifySub;
	}
	public int getTm_seekBar() {
		return Tm_seekBar;
	}
	public void setTm_seekBar(int tm_seekBar) {
		Tm_seekBar = tm_seekBar;
	}
	public int getH_seekBar() {
		return H_seekBar;
	}
	public void setH_seekBar(int h_seekBar) {
		H_seekBar = h_seekBar;
	}
	public int getLm_topMenu5() {
		return Lm_topMenu5;
	}
	public void setLm_topMenu5(int lm_topMenu5) {
		Lm_topMenu5 = lm_topMenu5;
	}
	public int getLm_adjust() {
		return Lm_adjust;
	}
	public void setLm_adjust(int lm_adjust) {
		Lm_adjust = lm_adjust;
	}
	public int getTm_adjust() {
		return Tm_adjust;
	}
	public void setTm_adjust(int tm_adjust) {
		Tm_adjust = tm_adjust;
	}
	public int getTap_w() {
		return tap_w;
	}
	/**
	 * Here the parameter has exactly the field's name, so this. is required; without it the
	 * parameter would be assigned to itself and the field would stay 0.
	 */
	public void setTap_w(int tap_w) {
		this.tap_w = tap_w;
	}
	public int getTap_h() {
		return tap_h;
	}
	public void setTap_h(int tap_h) {
		this.tap_h = tap_h;
	}
	public int getLm_Cross() {
		return lm_Cross;
	}
	public void setLm_Cross(int lm_Cross) {
		this.lm_Cross = lm_Cross;
	}
	public int getTm_Cross() {
		return tm_Cross;
	}
	public void setTm_Cross(int tm_Cross) {
		this.tm_Cross = tm_Cross;
	}
	public int getLm_AddFXDone() {
		return lm_AddFXDone;
	}
	public void setLm_AddFXDone(int lm_AddFXDone) {
		this.lm_AddFXDone = lm_AddFXDone;
	}
	public int getTm_subDone() {
		return tm_subDone;
	}
	public void setTm_subDone(int tm_subDone) {
		this.tm_subDone = tm_subDone;
	}
	public int getLm_No() {
		return lm_No;
	}
	public void setLm_No(int lm_No) {
		this.lm_No = lm_No;
	}
	public int getLm_doneImV() {
		return lm_doneImV;
	}
	public void setLm_doneImV(int lm_doneImV) {
		this.lm_doneImV = lm_doneImV;
	}
	public int getTm_doneImV() {
		return tm_doneImV;
	}
	public void setTm_doneImV(int tm_doneImV) {
		this.tm_doneImV = tm_doneImV;
	}
	public int getW_doneImV() {
		return w_doneImV;
	}
	public void setW_doneImV(int w_doneImV) {
		this.w_doneImV = w_doneImV;
	}
	public int getH_doneImV() {
		return h_doneImV;
	}
	public void setH_doneImV(int h_doneImV) {
		this.h_doneImV = h_doneImV;
	}
	public int getLm_ImV() {
		return lm_ImV;
	}
	public void setLm_ImV(int lm_ImV) {
		this.lm_ImV = lm_ImV;
	}
	public int getTm_ImV() {
		return tm_ImV;
	}
	public void setTm_ImV(int tm_ImV) {
		this.tm_ImV = tm_ImV;
	}
	public int getW_ImV() {
		return w_ImV;
	}
	public void setW_ImV(int w_ImV) {
		this.w_ImV = w_ImV;
	}
	public int getH_ImV() {
		return h_ImV;
	}
	public void setH_ImV(int h_ImV) {
		this.h_ImV = h_ImV;
	}
	public int getLm_topBar() {
		return lm_topBar;
	}
	public void setLm_topBar(int lm_topBar) {
		this.lm_topBar = lm_topBar;
	}
	public int getTm_topBar() {
		return tm_topBar;
	}
	public void setTm_topBar(int tm_topBar) {
		this.tm_topBar = tm_topBar;
	}
	public int getTm_topBar1() {
		return tm_topBar1;
	}
	public void setTm_topBar1(int tm_topBar1) {
		this.tm_topBar1 = tm_topBar1;
	}
	public int getTm_topBar2() {
		return tm_topBar2;
	}
	public void setTm_topBar2(int tm_topBar2) {
		this.tm_topBar2 = tm_topBar2;
	}
	public int getTm_MainMenu() {
		return tm_MainMenu;
	}
	public void setTm_MainMenu(int tm_MainMenu) {
		this.tm_MainMenu = tm_MainMenu;
	}
	public int getLm_topMenu1() {
		return lm_topMenu1;
	}
	public void setLm_topMenu1(int lm_topMenu1) {
		this.lm_topMenu1 = lm_topMenu1;
	}
	public int getW_topMenu1() {
		return w_topMenu1;
	}
	public void setW_topMenu1(int w_topMenu1) {
		this.w_topMenu1 = w_topMenu1;
	}
	public int getH_topMenu1() {
		return h_topMenu1;
	}
	public void setH_topMenu1(int h_topMenu1) {
		this.h_topMenu1 = h_topMenu1;
	}
	public int getLm_topMenu2() {
		return lm_topMenu2;
	}
	public void setLm_topMenu2(int lm_topMenu2) {
		this.lm_topMenu2 = lm_topMenu2;
	}
	public int getH_topMenu2() {
		return h_topMenu2;
	}
	public void setH_topMenu2(int h_topMenu2) {
		this.h_topMenu2 = h_topMenu2;
	}
	public int getTm_subMenu() {
		return tm_subMenu;
	}
	public void setTm_subMenu(int tm_subMenu) {
		this.tm_subMenu = tm_subMenu;
	}
	public int getLm_subBtn1() {
		return lm_subBtn1;
	}
	public void setLm_subBtn1(int lm_subBtn1) {
		this.lm_subBtn1 = lm_subBtn1;
	}
	public int getW_btn() {
		return w_btn;
	}
	public void setW_btn(int w_btn) {
		this.w_btn = w_btn;
	}
	public int getH_btn() {
		return h_btn;
	}
	public void setH_btn(int h_btn) {
		this.h_btn = h_btn;
	}
	public int getLm_topMenu3() {
		return lm_topMenu3;
	}
	public void setLm_topMenu3(int lm_topMenu3) {
		this.lm_topMenu3 = lm_topMenu3;
	}
	public int getLm_subBtn2() {
		return lm_subBtn2;
	}
	public void setLm_subBtn2(int lm_subBtn2) {
		this.lm_subBtn2 = lm_subBtn2;
	}
	public int getLm_subBtn3() {
		return lm_subBtn3;
	}
	public void setLm_subBtn3(int lm_subBtn3) {
		this.lm_subBtn3 = lm_subBtn3;
	}
	public int getLm_subBtn4() {
		return lm_subBtn4;
	}
	public void setLm_subBtn4(int lm_subBtn4) {
		this.lm_subBtn4 = lm_subBtn4;
	}
	public int getLm_ImVUnify() {
		return lm_ImVUnify;
	}
	public void setLm_ImVUnify(int lm_ImVUnify) {
		this.lm_ImVUnify = lm_ImVUnify;
	}
	public int getTm_ImVUnify1() {
		return tm_ImVUnify1;
	}
	public void setTm_ImVUnify1(int tm_ImVUnify1) {
		this.tm_ImVUnify1 = tm_ImVUnify1;
	}
	public int getW_ImVUnify() {
		return w_ImVUnify;
	}
	public void setW_ImVUnify(int w_ImVUnify) {
		this.w_ImVUnify = w_ImVUnify;
	}
	public int getH_ImVUnify() {
		return h_ImVUnify;
	}
	public void setH_ImVUnify(int h_ImVUnify) {
		this.h_ImVUnify = h_ImVUnify;
	}
	public int getTm_ImVUnify2() {
		return tm_ImVUnify2;
	}
	public void setTm_ImVUnify2(int tm_ImVUnify2) {
		this.tm_ImVUnify2 = tm_ImVUnify2;
	}
	public int getLm_UnifyBtn() {
		return lm_UnifyBtn;
	}
	public void setLm_UnifyBtn(int lm_UnifyBtn) {
		this.lm_UnifyBtn = lm_UnifyBtn;
	}
	public int getTm_UnifyBtn1() {
		return tm_UnifyBtn1;
	}
	public void setTm_UnifyBtn1(int tm_UnifyBtn1) {
		this.tm_UnifyBtn1 = tm_UnifyBtn1;
	}
	public int getTm_UnifyBtn2() {
		return tm_UnifyBtn2;
	}
	public void setTm_UnifyBtn2(int tm_UnifyBtn2) {
		this.tm_UnifyBtn2 = tm_UnifyBtn2;
	}
	public int getLm_topMenu4() {
		return lm_topMenu4;
	}
	public void setLm_topMenu4(int lm_topMenu4) {
		this.lm_topMenu4 = lm_topMenu4;
	}
	public int getLm_Amt() {
		return lm_Amt;
	}
	public void setLm_Amt(int lm_Amt) {
		this.lm_Amt = lm_Amt;
	}
	public int getTm_Amt() {
		return tm_Amt;
	}
	public void setTm_Amt(int tm_Amt) {
		this.tm_Amt = tm_Amt;
	}
	public int getW_Amt() {
		return w_Amt;
	}
	public void setW_Amt(int w_Amt) {
		this.w_Amt = w_Amt;
	}
	public int getLm_Txt() {
		return lm_Txt;
	}
	public void setLm_Txt(int lm_Txt) {
		this.lm_Txt = lm_Txt;
	}
	public int getTm_Txt() {
		return tm_Txt;
	}
	public void setTm_Txt(int tm_Txt) {
		this.tm_Txt = tm_Txt;
	}
	public int getSize_Txt() {
		return Size_Txt;
	}
	/**
	 * Same case-difference assignment as the first setters: Size_Txt is the field and size_Txt the
	 * parameter.
	 */
	public void setSize_Txt(int size_Txt) {
		Size_Txt = size_Txt;
	}

}
