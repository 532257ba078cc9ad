/*
 * Builds a 960x1600 game backdrop node with a background image, a name and money label row for
 * each side, a glyph string of status symbols per side, and a row of badge sprites with a five-box
 * counter. The constructor attaches and hides most parts. Init shows the symbol strings and lays
 * out the badges through fn_SpMultiSet. Each Update call rebuilds the label text and symbol
 * strings from the two game managers in S.G until GameEnd freezes them. fn_SpMulUpdate redraws the
 * badges and counter with a pop animation and schedules OnSpMulUpdate. Nearly all displayed state
 * is read from the shared S.G object.
 */
package com.lanralor.Game;

import com.vallenix.Framework.CCSpriteNum;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameBackground extends CCNode {

	/**
	 * Matches the 34-pixel horizontal step used between checkboxes in m_nodeBigNew.
	 */
	public static final int k_big_new_gap = 34;
	
	String sName;

	/**
	 * Field initializers run before the constructor body, so S.G.m_i배경화면 must already be set when
	 * this node is created.
	 */
	CCSprite m_sprite배경 = CCSprite.sprite( sName = String.format("badak/game_bg%d_2.jpg", S.G.m_i배경화면 ));	
	CCSprite m_sprite대박판배경 = CCSprite.sprite( "badak/bg_jackpot.png");
	
	public static final int 상태바크기 = 72;
	
	// 각종 배수
	CCSprite m_spriteCon = CCSprite.sprite( "badak/num_mark3.png", CGRect.make( 0.f, 0.f, 80.f, 40.f ) );
	/**
	 * Each badge is an 80x40 cell cut from the same sheet by its x offset; fn_SpMultiSet and
	 * fn_SpMulUpdate later move the cut to other cells to switch between lit and dimmed looks.
	 */
	CCSprite m_spriteMs = CCSprite.sprite( "badak/num_mark3.png", CGRect.make( 160.f, 0.f, 80.f, 40.f ) );
	CCSprite m_spriteBig = CCSprite.sprite( "badak/num_mark3.png", CGRect.make( 320.f, 0.f, 80.f, 40.f ) );

	/**
	 * Container for the five checkbox sprites; its children are rebuilt from scratch each time the
	 * counter is redrawn.
	 */
	CCNode m_nodeBigNew = CCNode.node();
	/**
	 * Label overlays are children of the matching badge at offset 0,0, so they move and hide
	 * together with their badge.
	 */
	CCSprite m_sprLblCon = CCSprite.sprite( "badak/mark_text.png", CGRect.make( 0.f, 0.f, 80.f, 40.f ) );
	CCSprite m_sprLblMs = CCSprite.sprite( "badak/mark_text.png", CGRect.make( 80.f, 0.f, 80.f, 40.f ) );
	CCSprite m_sprLblBig = CCSprite.sprite( "badak/mark_text.png", CGRect.make( 160.f, 0.f, 80.f, 40.f ) );

	GameStatusBar m_StatusBar;


	// 정보 표시
	CCLabel m_label컴이름 = Cocos2dManager.MakeLabel("", CGSize.make(944,44), CCLabel.TextAlignment.LEFT, 42, ccColor3B.ccWHITE);
	CCLabel m_label컴머니 = Cocos2dManager.MakeLabel("", CGSize.make(944,44), CCLabel.TextAlignment.RIGHT, 42, ccColor3B.ccWHITE);
	CCLabel m_label유저이름 = Cocos2dManager.MakeLabel("", CGSize.make(944,44), CCLabel.TextAlignment.LEFT, 42, ccColor3B.ccWHITE);
	CCLabel m_label유저머니 = Cocos2dManager.MakeLabel("", CGSize.make(944,44), CCLabel.TextAlignment.RIGHT, 42, ccColor3B.ccWHITE);

	// 점수 표시 문자열
	String m_s컴점수;
	String m_s유저점수;
	
	/**
	 * The plain fonts are hidden in the constructor, and only the New variants are made visible
	 * (by Init).
	 */
	CCSpriteNum m_font컴배수 = CCSpriteNum.sprite( "badak/num_mark.png", 80, 40, 1);
	CCSpriteNum m_font유저배수 = CCSpriteNum.sprite( "badak/num_mark.png", 80, 40, 1);
	
	/**
	 * SetText can draw only glyphs registered through AddChar; the symbols built in Update are
	 * digits, a, b, c, w, x, y, and the 고, 광, 멍 and 피 characters, all of which are in this set.
	 */
	CCSpriteNum m_font컴배수New = CCSpriteNum.sprite( "badak/num_mark2.png", 80, 40, 1);
	CCSpriteNum m_font유저배수New = CCSpriteNum.sprite( "badak/num_mark2.png", 80, 40, 1);	

	/**
	 * Set by Init and cleared by GameEnd; while false, Update refreshes only the status bar.
	 */
	boolean m_bUpdate;
	
	
	
	/**
	 * m_StatusBar must be assigned before fn_배경화면변경 runs at the end, because that method forwards
	 * the change to it.
	 */
	public GameBackground(GameStatusBar statusBar) {
		setContentSize( 960.f, 1600.f );
		
		m_StatusBar = statusBar;

		// 스프라이트 중에 사용되는 폰트 미리 준비해줌
		m_font컴배수.ResetChar();
		m_font컴배수.AddChar( "123456789abcde나광멍피연고이삼사오열" );
		m_font유저배수.ResetChar();
		m_font유저배수.AddChar( "123456789abcde나광멍피연고이삼사오열" );
		m_font컴배수New.ResetChar();
		m_font컴배수New.AddChar( "123456789abcwxy고광멍피" );
		m_font유저배수New.ResetChar();
		m_font유저배수New.AddChar( "123456789abcwxy고광멍피" );
		
		Cocos2dManager.AddChild( this, m_sprite배경 );
		Cocos2dManager.AddChild( this, m_sprite대박판배경 ).setVisible( false );

		// Badges use top-based y 1076 here; fn_SpMultiSet repositions them with 524, the same row
		// measured from the bottom.
		Cocos2dManager.AddChild( this, m_spriteCon, 20.f, 1076.f );
		Cocos2dManager.AddChild( this, m_spriteMs, 104.f, 1076.f );
		Cocos2dManager.AddChild( this, m_spriteBig, 188.f, 1076.f );
		m_nodeBigNew.setContentSize( 200, 80 );
		Cocos2dManager.AddChild( this, m_nodeBigNew, 268.f, 1082.f );
		Cocos2dManager.AddChild( m_spriteCon, m_sprLblCon, 0.f, 0.f );
		Cocos2dManager.AddChild( m_spriteMs, m_sprLblMs, 0.f, 0.f );
		Cocos2dManager.AddChild( m_spriteBig, m_sprLblBig, 0.f, 0.f );
		
		
		
		// 이름, 돈표시
		Cocos2dManager.AddChild( this, m_label컴이름, 26.f, 256.f );
		// Each name label and money label share one 944-wide row with opposite alignment, so the
		// name sits at the left and the money at the right.
		Cocos2dManager.AddChild( this, m_label컴머니, -10.f, 256.f );
		Cocos2dManager.AddChild( this, m_font컴배수, 936.f, 304.f );
		Cocos2dManager.AddChild( this, m_font컴배수New, 936.f, 304.f );
		Cocos2dManager.AddChild( this, m_label유저이름, 26.f, 1122.f );
		Cocos2dManager.AddChild( this, m_label유저머니, -10.f, 1122.f );
		Cocos2dManager.AddChild( this, m_font유저배수, 936.f, 1076.f );
		Cocos2dManager.AddChild( this, m_font유저배수New, 936.f, 1076.f );

		// Everything except the background and labels starts hidden until Init and fn_SpMultiSet
		// decide what to show.
		m_spriteCon.setVisible( false );
		m_spriteMs.setVisible( false );
		m_spriteBig.setVisible( false );
		m_nodeBigNew.setVisible( false );
		m_font컴배수.setVisible( false );
		m_font컴배수New.setVisible( false );
		m_font유저배수.setVisible( false );
		m_font유저배수New.setVisible( false );
		
		fn_배경화면변경();
		
	}
	

	/**
	 * Recomputes the texture path from the current S.G.m_i배경화면, so it can be called again after
	 * that value changes to swap the image in place and keep the status bar in step.
	 */
	public void fn_배경화면변경() {
		String sName = String.format( "badak/game_bg%d_2.jpg", S.G.m_i배경화면 );
		Cocos2dManager.ChangeSpriteTexture( m_sprite배경,  sName );
		
		m_StatusBar.fn_배경화면변경();
		
	}

	/**
	 * The bPlayer argument is not read; each call re-enables text updates and re-lays the badges.
	 */
	public void Init( boolean bPlayer ) {
		m_bUpdate = true;		
		{
			m_font컴배수New.setVisible( true );
			m_font유저배수New.setVisible( true );
		}
		
		fn_SpMultiSet();
	}
	public void Attach( ) {
		
	}

	/**
	 * The status bar is refreshed before the m_bUpdate check, so it keeps updating after GameEnd.
	 */
	public void Update() {

		m_StatusBar.Update();
		
		if( !m_bUpdate )
			return;
		
		// A score of 7 or more shows a total followed by a bracketed breakdown. For example, score
		// 8, m_lScale 4, 게임배율 2 and 특수배율 2 give "32점(8점x2배x2배)".
		if( S.G.m_컴게임매니저.m_iScore >= 7 )
		{
			m_s컴점수 = "" + S.G.m_컴게임매니저.m_iScore * S.G.m_컴게임매니저.m_lScale + "점(";
			// Both multipliers are listed only when both exceed 1. 게임배율 1 lists only 특수배율. Every
			// other case, including both equal to 1, lists 게임배율 alone, e.g. "5점x1배".
			if( S.G.m_컴게임매니저.m_l게임배율 > 1 && S.G.m_컴게임매니저.m_i특수배율 > 1 )
				m_s컴점수 += "" + S.G.m_컴게임매니저.m_iScore + "점x" + S.G.m_컴게임매니저.m_l게임배율 + "배x" + S.G.m_컴게임매니저.m_i특수배율 + "배)";
			else if( S.G.m_컴게임매니저.m_l게임배율 == 1 && S.G.m_컴게임매니저.m_i특수배율 > 1 )
				m_s컴점수 += "" + S.G.m_컴게임매니저.m_iScore + "점x" + S.G.m_컴게임매니저.m_i특수배율 + "배)";
			else
				m_s컴점수 += "" + S.G.m_컴게임매니저.m_iScore + "점x" + S.G.m_컴게임매니저.m_l게임배율 + "배)";
		}
		else
		{
			if( S.G.m_컴게임매니저.m_l게임배율 > 1 && S.G.m_컴게임매니저.m_i특수배율 > 1 )
				m_s컴점수 = "" + S.G.m_컴게임매니저.m_iScore + "점x" + S.G.m_컴게임매니저.m_l게임배율 + "배x" + S.G.m_컴게임매니저.m_i특수배율 + "배";
			else if( S.G.m_컴게임매니저.m_l게임배율 == 1 && S.G.m_컴게임매니저.m_i특수배율 > 1 )
				m_s컴점수 = "" + S.G.m_컴게임매니저.m_iScore + "점x" + S.G.m_컴게임매니저.m_i특수배율 + "배";
			else
				m_s컴점수 = "" + S.G.m_컴게임매니저.m_iScore + "점x" + S.G.m_컴게임매니저.m_l게임배율 + "배";
		}
		
		if( S.G.m_유저게임매니저.m_iScore >= 7 )
		{
			m_s유저점수 = "" + S.G.m_유저게임매니저.m_iScore * S.G.m_유저게임매니저.m_lScale + "점(";
			if( S.G.m_유저게임매니저.m_l게임배율 > 1 && S.G.m_유저게임매니저.m_i특수배율 > 1 )
				m_s유저점수 += "" + S.G.m_유저게임매니저.m_iScore + "점x" + S.G.m_유저게임매니저.m_l게임배율 + "배x" + S.G.m_유저게임매니저.m_i특수배율 + "배)";
			else if( S.G.m_유저게임매니저.m_l게임배율 == 1 && S.G.m_유저게임매니저.m_i특수배율 > 1 )
				m_s유저점수 += "" + S.G.m_유저게임매니저.m_iScore + "점x" + S.G.m_유저게임매니저.m_i특수배율 + "배)";
			else
				m_s유저점수 += "" + S.G.m_유저게임매니저.m_iScore + "점x" + S.G.m_유저게임매니저.m_l게임배율 + "배)";
		}
		else
		{
			if( S.G.m_유저게임매니저.m_l게임배율 > 1 && S.G.m_유저게임매니저.m_i특수배율 > 1 )
				m_s유저점수 = "" + S.G.m_유저게임매니저.m_iScore + "점x" + S.G.m_유저게임매니저.m_l게임배율 + "배x" + S.G.m_유저게임매니저.m_i특수배율 + "배";			
			else if( S.G.m_유저게임매니저.m_l게임배율 == 1 && S.G.m_유저게임매니저.m_i특수배율 > 1 )
				m_s유저점수 = "" + S.G.m_유저게임매니저.m_iScore + "점x" + S.G.m_유저게임매니저.m_i특수배율 + "배";		
			else
				m_s유저점수 = "" + S.G.m_유저게임매니저.m_iScore + "점x" + S.G.m_유저게임매니저.m_l게임배율 + "배";
		}

		
		// At score 0 the row shows only its prefix, with no score text.
		if( S.G.m_컴게임매니저.m_iScore == 0 )
			m_label컴이름.setString(String.format("레벨 %d", S.G.m_i유저레벨));
		else
			m_label컴이름.setString(String.format("레벨 %d  %s", S.G.m_i유저레벨, m_s컴점수));

		if( S.G.m_유저게임매니저.m_iScore == 0 )
			m_label유저이름.setString(String.format("%s", S.G.m_s별명));
		else
			m_label유저이름.setString(String.format("%s  %s", S.G.m_s별명, m_s유저점수 ));

		// The S.G flag selects between the two money string formats provided by S.G.
		if( S.G.m_b재산표시문자 )
		{
			m_label컴머니.setString(S.G.fn_컴머니스트링());
			m_label유저머니.setString(S.G.fn_유저머니스트링());
		}
		else
		{
			m_label컴머니.setString(S.G.fn_컴머니스트링숫자());
			m_label유저머니.setString(S.G.fn_유저머니스트링숫자());
		}
		
		// The 컴 row's symbols combine the 컴 manager's go count, shake plus bomb and m_iBBuk with
		// the 유저 manager's bak flags; sb2 mirrors this for the 유저 row.
		StringBuilder sb = new StringBuilder();
		

		// 고 표시하는 기호
		if( S.G.m_유저게임매니저.m_bGoBak )
		{
			// A go-bak flag takes priority and suppresses the go count.
			sb.append( "고" );
		}
		else if( S.G.m_컴게임매니저.m_iGo >= 1 )
		{
			// Appending an int writes its decimal digits, so a go count of 3 becomes the glyph
			// "3".
			sb.append( S.G.m_컴게임매니저.m_iGo ); 
		}
		// Shake and bomb counts are summed into one glyph, e.g. 1 shake plus 1 bomb gives 2, which
		// maps to "b".
		if( S.G.m_컴게임매니저.m_iShake + S.G.m_컴게임매니저.m_iBomb > 0 )
		{
			sb.append( fn_흔듬폰트스트링( S.G.m_컴게임매니저.m_iShake + S.G.m_컴게임매니저.m_iBomb ));
		}
		if( S.G.m_컴게임매니저.m_iBBuk > 0  )
		{
			sb.append( fn_puk_string(S.G.m_컴게임매니저.m_iBBuk));
		}
		
		if( S.G.m_유저게임매니저.m_bGwangBak )
			sb.append( "광" );
		
		if( S.G.m_유저게임매니저.m_bMguri )
			sb.append( "멍" );
		
		if( S.G.m_유저게임매니저.m_bPeeBak )
			sb.append( "피" );
		
		
		// 고 표시하는 기호
		StringBuilder sb2 = new StringBuilder();
		if( S.G.m_컴게임매니저.m_bGoBak )
		{
			sb2.append( "고" );
		}
		else if( S.G.m_유저게임매니저.m_iGo >= 1 )
		{
			sb2.append( S.G.m_유저게임매니저.m_iGo ); 
		}
		if( S.G.m_유저게임매니저.m_iShake + S.G.m_유저게임매니저.m_iBomb > 0 )
		{
			sb2.append( fn_흔듬폰트스트링( S.G.m_유저게임매니저.m_iShake + S.G.m_유저게임매니저.m_iBomb ));
		}
		if( S.G.m_유저게임매니저.m_iBBuk > 0  )
		{
			sb2.append( fn_puk_string(S.G.m_유저게임매니저.m_iBBuk));
		}
		if( S.G.m_컴게임매니저.m_bGwangBak )
			sb2.append( "광" );
		
		if( S.G.m_컴게임매니저.m_bMguri )
			sb2.append( "멍" );
		
		if( S.G.m_컴게임매니저.m_bPeeBak )
			sb2.append( "피" );		
		
		// Setting the text every call replaces the previous symbols, so cleared flags disappear on
		// the next Update.
		m_font컴배수New.SetText( sb.toString() );
		m_font유저배수New.SetText( sb2.toString() );
	}

	/**
	 * Runs one final Update so the last scores are drawn before freezing. The counter then counts
	 * down and wraps, e.g. 0 becomes -1 and is reset to 5.
	 */
	public void GameEnd() {
		Update();
		m_bUpdate = false;
		S.G.m_i대박카운트--;
		if( S.G.m_i대박카운트 < 0 )
			S.G.m_i대박카운트 = 5;
	}
	
	/**
	 * The highlight depends on S.G.m_i현재턴유저, not on the argument: value 1 paints the 유저 row yellow
	 * (252,255,0), and any other value paints the 컴 row yellow; the other row goes white.
	 */
	public void fn_턴변경( int i플레이어 )
	{
		if( S.G.m_i현재턴유저 == 1 )
		{ // 유저 턴이면 유저에게 포커스
			m_label컴이름.setColor( ccColor3B.ccWHITE);
			m_label컴머니.setColor( ccColor3B.ccWHITE);
			m_label유저이름.setColor( ccColor3B.ccc3(252  ,255, 0 ) );
			m_label유저머니.setColor( ccColor3B.ccc3(252  ,255, 0 ) );
		}
		else
		{ // 컴 턴이면 컴에게 포커스
			m_label컴이름.setColor( ccColor3B.ccc3(252  ,255, 0 ) );
			m_label컴머니.setColor( ccColor3B.ccc3(252  ,255, 0 ) );
			m_label유저이름.setColor( ccColor3B.ccWHITE);
			m_label유저머니.setColor( ccColor3B.ccWHITE );
		}		
	}
	public void TurnStart( int turn) { // 턴 시작
		fn_턴변경( turn );
		
	}
	public void TurnSwitch( int turn ) {
		// 턴이 넘어갈 때 갱신
		fn_턴변경( turn );
		
	}
	
	/**
	 * Lays the visible badges out left to right. dx starts at 20 and grows by 84 for each shown
	 * badge, so a hidden badge leaves no gap.
	 */
	public void fn_SpMultiSet()
	{
		int dx = 20;
		
		if( S.G.m_bSetConWin )
		{
			m_spriteCon.setVisible( true );
			m_sprLblCon.setTextureRect( CGRect.make( 0, 0, 80, 40 ) );
			// A value above 1 shows the lit cell at 0; otherwise the cell at 80 is shown with the
			// label at half opacity (128).
			if( S.G.m_iConWinApp > 1 )
			{
				m_spriteCon.setTextureRect( CGRect.make( 0, 0, 80, 40 ) );
				m_sprLblCon.setOpacity( 255 );
				if( S.G.m_iGScaleConWin > 1 )
					m_sprLblCon.setTextureRect( CGRect.make( get_num_text_scale_dx( S.G.m_iGScaleConWin), 0, 80, 40 ) );
			}
			else
			{
				m_spriteCon.setTextureRect( CGRect.make( 80, 0, 80, 40 ) );
				m_sprLblCon.setOpacity( 128 );
			}
			dx += 84;
		}
		else
			m_spriteCon.setVisible( false );
		
		// Both branches place the badge at the same spot; the look is then chosen by
		// fn_mission_status.
		if( S.G.m_bSetMission )
		{
			if( S.G.m_i현재턴유저 == 1 )
				m_spriteMs.setPosition( dx, 524.f );
			else
				m_spriteMs.setPosition( dx, 524.f );

			fn_mission_status();

			dx += 84;
		}
		else
			m_spriteMs.setVisible( false );
		
		// The jackpot background depends on isPlayBigGame, while the badge is shown whenever
		// m_b대박판 is set.
		if( S.G.m_b대박판 )
		{
			// 대박판이라면 대박판 배경도 보여주면 됨
			if( S.G.isPlayBigGame() )
				m_sprite대박판배경.setVisible( true );
			else
				m_sprite대박판배경.setVisible( false );
			m_spriteBig.setVisible( true );
			m_nodeBigNew.setVisible( false );
			
			// setPosition counts y from the bottom of the 1600-high node: 524 is the constructor's
			// row at 1076 from the top, where the other badges stand.
			m_spriteBig.setPosition( dx, 524.f );
			m_nodeBigNew.setPosition( dx+80, 518.f );
			
			// With count 0, the lit cell is shown only when isPlayBigGame holds. A negative count
			// matches neither branch and leaves the badge as last drawn.
			if( S.G.m_i대박카운트 == 0 )
			{
				if( S.G.isPlayBigGame() )
				{
					// 대박판
					m_spriteBig.setVisible( true );
					m_spriteBig.setTextureRect( CGRect.make( 320, 0, 80, 40 ) );
					m_sprLblBig.setOpacity( 255 );
					m_sprLblBig.setTextureRect( CGRect.make( get_num_text_scale_dx( S.G.m_iGScaleBigChance), 0, 80, 40 ) );					
				}
			}
			else if( S.G.m_i대박카운트 > 0 )
			{
				// 체크박스로 표시하도록 설정
				m_spriteBig.setVisible( true );
				m_spriteBig.setTextureRect( CGRect.make( 400, 0, 80, 40 ) );
				m_sprLblBig.setOpacity( 128 );
				m_sprLblBig.setTextureRect( CGRect.make( 160, 0, 80, 40 ) );
				// 대박여부 표시
				m_nodeBigNew.setVisible( true );
				// The old checkboxes are removed first; otherwise each call would stack a new set
				// on top.
				m_nodeBigNew.removeAllChildren(false);
				for( int i = 0; i < 5; i++ )
				{
					// Box i is gray when i >= 5 - count. For count 2, boxes 0 to 2 are checked and
					// boxes 3 and 4 are gray; count 5 leaves all five gray.
					if( 5 - S.G.m_i대박카운트 <= i )
					{	// 빈박스 추가
						Cocos2dManager.AddChild( m_nodeBigNew, CCSprite.sprite( "badak/checkbox_gray.png" ), i*34, -4.f );
					}
					else
					{
						// 이미지 사이에 체크표시
						Cocos2dManager.AddChild( m_nodeBigNew, CCSprite.sprite( "badak/checkbox.png" ), i*34, -4.f );
						CCSprite checkSp = CCSprite.sprite( "badak/check.png" );
						checkSp.setScale( 0.5f );
						Cocos2dManager.AddChildCenter( m_nodeBigNew, checkSp, i*34+18, 14.f );
					}
				}				
			}
			dx += 80;			
		}
		else
		{
			m_spriteBig.setVisible( false );
			m_nodeBigNew.setVisible( false );
			m_sprite대박판배경.setVisible( false );
		}
	}
	
	/**
	 * Lightweight refresh of the badges from S.G. Unlike fn_SpMultiSet it does not reposition
	 * anything or toggle the background.
	 */
	public void fn_SpMulUpdate()
	{
		if( S.G.m_bSetConWin )
		{
			// Only these four values light the badge. The dimmed look is applied only when
			// m_iConWinApp < 1 and m_iConWinPrev < 2; other values keep the current look.
			if( S.G.m_iConWinApp == 2 || S.G.m_iConWinApp == 4 || S.G.m_iConWinApp == 7 || S.G.m_iConWinApp == 10)		
			{
				m_spriteCon.setTextureRect( CGRect.make( 0, 0, 80, 40 ) );
				m_sprLblCon.setOpacity( 255 );
				m_sprLblCon.setTextureRect( CGRect.make( 0, 0, 80, 40 ) );
			}
			else
			{ // 사용 대기 중	
				if( S.G.m_iConWinApp < 1 && S.G.m_iConWinPrev < 2 )
				{
					m_spriteCon.setTextureRect( CGRect.make( 80, 0, 80, 40 ) );
					m_sprLblCon.setOpacity( 128 );
				}
			}
		}
		
		if( S.G.m_bSetMission )
		{
			// Status 1 stops the pulse started by fn_mission_status and makes the label fully
			// opaque.
			if( S.G.m_미션매니저.getMissionStatus() == 1 )
			{
				m_spriteMs.setTextureRect( CGRect.make( 160, 0, 80, 40 ) );
				m_sprLblMs.stopAllActions();
				m_sprLblMs.setOpacity( 255 );
			}
		}
		
		if( S.G.m_b대박판 )
		{
			if( S.G.m_i대박카운트 >= 0 && S.G.m_i대박카운트 < 5 )
			{
				// The index of the last checked box. For count 3, dx is 1, so boxes 0 and 1 are
				// checked and box 1 animates; count 0 gives 4, checking all five and animating the
				// last.
				int dx = (5-1) -  S.G.m_i대박카운트;
				m_spriteBig.setVisible( true );
				m_nodeBigNew.removeAllChildren(false);
				for( int i = 0; i < 5; i++ )
				{
					if( dx < i )
					{	// 빈박스 추가
						Cocos2dManager.AddChild( m_nodeBigNew, CCSprite.sprite( "badak/checkbox_gray.png" ), i*34, -4.f );
					}
					else
					{
						// 이미지 사이에 체크표시
						Cocos2dManager.AddChild( m_nodeBigNew, CCSprite.sprite( "badak/checkbox.png" ), i*34, -4.f );
						
						CCSprite checkSp = CCSprite.sprite( "badak/check.png" );

						// 여기에 애니메이션 적용..
						if( dx == i )
						{	// 방금 카운트가 바뀐 대상이 새로운 녀석
							// Starts invisible, grows to 2x in 0.25s, then settles at 0.5x, the
							// size of the other checks.
							checkSp.setScale( 0.f );
							checkSp.runAction( CCSequence.actions(
									CCScaleTo.action( 0.25f, 2.f ),
									CCScaleTo.action( 0.25f, 0.5f )
								) );
						}
						else
							checkSp.setScale( 0.5f );
						
						Cocos2dManager.AddChildCenter( m_nodeBigNew, checkSp, i*34+18, 14.f );
					}
				}		
			}
			
			// CCCallFunc finds the method by its string name, so OnSpMulUpdate must stay public
			// with exactly that name. The 0.5s delay matches the two 0.25s scale steps.
			runAction( CCSequence.actions( CCDelayTime.action(0.5f), CCCallFunc.action( this, "OnSpMulUpdate")));
		}
		
	}

	/**
	 * Runs after the checkbox animation and lights the jackpot badge only once the counter reaches
	 * 0.
	 */
	public void OnSpMulUpdate()
	{
		if( S.G.m_i대박카운트  == 0 )
		{
			m_spriteBig.setTextureRect( CGRect.make( 320, 0, 80, 40 ) );
			m_sprLblBig.setOpacity( 255 );
		}
	}
	
	// 폰트의 시작 스케일 정보를 CCSprite의 dx 위치로 추출해오기
	public int get_num_text_scale_dx( int iOrigin )
	{
		// Every branch overwrites this start value. Example: 7 gives 6, so the result is 480; any
		// value not listed gives 3, so the result is 240.
		int dx = 10;
		
		if( iOrigin == 3 )
			dx = 4;
		else if( iOrigin == 4 )
			dx = 5;
		else if( iOrigin == 7 )
			dx = 6;
		else if( iOrigin == 10 )
			dx = 7;
		else if( iOrigin == 20 )
			dx = 8;
		else if( iOrigin == 40 )
			dx = 9;
		else if( iOrigin == 70 )
			dx = 10;
		else if( iOrigin == 100 )
			dx = 11;
		else
			dx = 3;
		
		return dx*80;
	}
	
	
	// 미션 상태에 따라 미션 배수 표시 갱신
	public void fn_mission_status()
	{
		// stopAllActions runs before any new pulse starts, so repeated calls never stack fades.
		// The label cell is reset to 80 before each status applies its own look.
		int iMissionStatus =  S.G.m_미션매니저.getMissionStatus();
		
		m_spriteMs.setVisible( true );
		
		m_sprLblMs.stopAllActions();
		m_sprLblMs.setTextureRect( CGRect.make( 80, 0, 80, 40 ) );		
		
		// Status 0 pulses the label; status 2 also swaps in the scale text for
		// S.G.m_iGScaleMission. Any other status keeps only the reset label cell.
		if( iMissionStatus == 0 )
		{	
			m_spriteMs.setTextureRect( CGRect.make( 240, 0, 80, 40 ) );
			activeSpecialText( m_sprLblMs, 2 );
		}
		else if( iMissionStatus == 1 )
		{
			m_spriteMs.setTextureRect( CGRect.make( 160, 0, 80, 40 ) );			
			m_sprLblMs.setOpacity( 255 );
		}
		else if( iMissionStatus == 2 )
		{	
			m_spriteMs.setTextureRect( CGRect.make( 160, 0, 80, 40 ) );
			m_sprLblMs.setOpacity( 255 );
			m_sprLblMs.setTextureRect( CGRect.make( get_num_text_scale_dx( S.G.m_iGScaleMission ), 0, 80, 40 ) );
		}
	}
	
	/**
	 * Loops forever until stopAllActions is called on the sprite. Type 0 blinks fully to 0 and
	 * back every 0.5s, type 2 dips to 128, and any other type dips to 125 over 1s each way.
	 */
	public void activeSpecialText( CCSprite m_sprLabel, int iType )
	{
		if( m_sprLabel == null )
			return;
		
		CCRepeatForever ac;
		CCFadeTo ac1, ac2;
		if( iType == 0 )
		{
			ac1 = CCFadeTo.action( 0.5f, 0 );
			ac2 = CCFadeTo.action( 0.5f, 255 );
		}
		else if( iType == 2 )
		{
			ac1 = CCFadeTo.action( 1.f, 128 );
			ac2 = CCFadeTo.action( 1.f, 255 );
		}			
		else
		{
			ac1 = CCFadeTo.action( 1.f, 125 );
			ac2 = CCFadeTo.action( 1.f, 255 );
		}
		ac = CCRepeatForever.action( CCSequence.actions( ac1, ac2 ));
		m_sprLabel.runAction( ac );
	}
	
	/**
	 * Maps 2 to "x" and 3 to "y"; every other count, including 1 and values above 3, falls through
	 * to "w".
	 */
	public String fn_puk_string( int _iPuk )
	{
		switch(_iPuk)
		{
			case 2: return "x";
			case 3: return "y";
			default:
		}
		
		return "w";
	}
	

	/**
	 * Maps 2 to "b" and 3 to "c"; any other count, including 4 or more, yields "a".
	 */
	public String fn_흔듬폰트스트링( int _iBomb )
	{
		switch( _iBomb )
		{
			case 2: return "b";
			case 3: return "c";
		}
		
		return "a";
	}
}
