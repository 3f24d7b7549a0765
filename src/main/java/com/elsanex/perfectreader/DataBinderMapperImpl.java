/*
 * Maps Android layout resource ids and root-view tags to concrete data-binding classes for this
 * module, and answers the reverse lookups the androidx data binding base class declares. A call to
 * getDataBinder first turns the resource id into a small positive id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that id and checks the view's tag string before
 * building the matching binding class. getLayoutId goes the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a binding-variable index
 * into its name through InnerBrLookup. All three tables are static, filled in static initializers
 * and only read afterwards, and collectDependencies lists three further mapper instances from
 * other packages.
 */
package com.elsanex.perfectreader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.databinding.ActivityTestBindingImpl;
import com.elsanex.perfectreader.databinding.AuthorBookAdapterBindingImpl;
import com.elsanex.perfectreader.databinding.AuthorDetaileFragmentBindingImpl;
import com.elsanex.perfectreader.databinding.BaseActivityWebviewWithTitleBindingImpl;
import com.elsanex.perfectreader.databinding.BaseFragmentWebviewWithTitleBindingImpl;
import com.elsanex.perfectreader.databinding.BookActivityBookDetailBindingImpl;
import com.elsanex.perfectreader.databinding.BookAdapterDetailChapterBindingImpl;
import com.elsanex.perfectreader.databinding.BookAdapterEmptyBindingImpl;
import com.elsanex.perfectreader.databinding.BookAdapterGenerorlabelBindingImpl;
import com.elsanex.perfectreader.databinding.BookAdapterGuessYouLikeBindingImpl;
import com.elsanex.perfectreader.databinding.BookAdapterRecommendsBindingImpl;
import com.elsanex.perfectreader.databinding.BookAdapterRecommendsNewBindingImpl;
import com.elsanex.perfectreader.databinding.BookFragmentDetailBindingImpl;
import com.elsanex.perfectreader.databinding.BookFragmentDetailTabChapterBindingImpl;
import com.elsanex.perfectreader.databinding.BookFragmentDetailTabReadBindingImpl;
import com.elsanex.perfectreader.databinding.BookFragmentDetailTabRecommendBindingImpl;
import com.elsanex.perfectreader.databinding.BookshelfAdapterAdBindingImpl;
import com.elsanex.perfectreader.databinding.BookshelfAdapterBindingImpl;
import com.elsanex.perfectreader.databinding.BookshelfFragmentBindingImpl;
import com.elsanex.perfectreader.databinding.BookshelffornetAdapterBindingImpl;
import com.elsanex.perfectreader.databinding.BookstoreActivityBindingImpl;
import com.elsanex.perfectreader.databinding.BookstoreAdapterExploreAdBindingImpl;
import com.elsanex.perfectreader.databinding.BookstoreAdapterExploreBookBindingImpl;
import com.elsanex.perfectreader.databinding.BookstoreAdapterExploreImageBindingImpl;
import com.elsanex.perfectreader.databinding.BookstoreFragmentBindingImpl;
import com.elsanex.perfectreader.databinding.BookstoreFragmentChosenBindingImpl;
import com.elsanex.perfectreader.databinding.BookstoreFragmentExploreBindingImpl;
import com.elsanex.perfectreader.databinding.BookstoreFragmentExploreDetailBindingImpl;
import com.elsanex.perfectreader.databinding.BookstoreFragmentExploreTitleBindingImpl;
import com.elsanex.perfectreader.databinding.CategoryFragmentBindingImpl;
import com.elsanex.perfectreader.databinding.ChangeBeforFragmentBindingImpl;
import com.elsanex.perfectreader.databinding.EdituserinfoFragmentBindingImpl;
import com.elsanex.perfectreader.databinding.FeedbackBookActivityBindingImpl;
import com.elsanex.perfectreader.databinding.FindmoreFragmentBindingImpl;
import com.elsanex.perfectreader.databinding.FristBindPhoneFragmentBindingImpl;
import com.elsanex.perfectreader.databinding.GoodBookAdapterBindingImpl;
import com.elsanex.perfectreader.databinding.GuessYouWantBindingImpl;
import com.elsanex.perfectreader.databinding.ItemNewBookshelfTopBindingImpl;
import com.elsanex.perfectreader.databinding.LoginFragmentBindingImpl;
import com.elsanex.perfectreader.databinding.MineAdapterBookListBooksBindingImpl;
import com.elsanex.perfectreader.databinding.MineAdapterBookListBooksEmptyBindingImpl;
import com.elsanex.perfectreader.databinding.MineAdapterBookListShelfBooksBindingImpl;
import com.elsanex.perfectreader.databinding.MineAdapterCollectBookBindingImpl;
import com.elsanex.perfectreader.databinding.MineAdapterCollectImageBindingImpl;
import com.elsanex.perfectreader.databinding.MineFragmentBindingImpl;
import com.elsanex.perfectreader.databinding.MineFragmentBookListAddBookBindingImpl;
import com.elsanex.perfectreader.databinding.MineFragmentBookListDetailBindingImpl;
import com.elsanex.perfectreader.databinding.MineFragmentBookListEditBindingImpl;
import com.elsanex.perfectreader.databinding.MineFragmentBookListNewBindingImpl;
import com.elsanex.perfectreader.databinding.MineFragmentBookListShelfBindingImpl;
import com.elsanex.perfectreader.databinding.MineFragmentFootstepBindingImpl;
import com.elsanex.perfectreader.databinding.MineFragmentFootstepTitleBindingImpl;
import com.elsanex.perfectreader.databinding.MineFragmentSettingBindingImpl;
import com.elsanex.perfectreader.databinding.NewAdapterListBookBindingImpl;
import com.elsanex.perfectreader.databinding.NewBindPhoneFragmentBindingImpl;
import com.elsanex.perfectreader.databinding.NewBookAdapterBindingImpl;
import com.elsanex.perfectreader.databinding.NewBookFragmentDetailBindingImpl;
import com.elsanex.perfectreader.databinding.NewBookshelfAdapterBindingImpl;
import com.elsanex.perfectreader.databinding.NewBookshelfDeleteAdapterBindingImpl;
import com.elsanex.perfectreader.databinding.NewBookshelfFragmentBindingImpl;
import com.elsanex.perfectreader.databinding.NewBookshelfFragmentEditBindingImpl;
import com.elsanex.perfectreader.databinding.NewBottomBookshelfAdapterBindingImpl;
import com.elsanex.perfectreader.databinding.NewMineAdapterBookListBooksBindingImpl;
import com.elsanex.perfectreader.databinding.NewMoreFragmentBindingImpl;
import com.elsanex.perfectreader.databinding.ReaderAdapterBookMarkerBindingImpl;
import com.elsanex.perfectreader.databinding.RootActivityMainNavHostBindingImpl;
import com.elsanex.perfectreader.databinding.RootFragmentMainBindingImpl;
import com.elsanex.perfectreader.databinding.SearchActivityNavHostBindingImpl;
import com.elsanex.perfectreader.databinding.SearchAdapterHotWordsBindingImpl;
import com.elsanex.perfectreader.databinding.SearchAdapterHotWordsNewBindingImpl;
import com.elsanex.perfectreader.databinding.SearchAdapterResultWordsBindingImpl;
import com.elsanex.perfectreader.databinding.SearchFragmentBindingImpl;
import com.elsanex.perfectreader.databinding.SelectloginFragmentBindingImpl;
import com.elsanex.perfectreader.databinding.SplashActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the lookups declared by DataBinderMapper and keeps no instance fields, so every
 * instance gives the same answers and shares the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run densely from 1 to 74 and are used only as switch labels in getDataBinder. 0
   * is kept free because INTERNAL_LAYOUT_ID_LOOKUP returns 0 for a missing key, so no constant may
   * be 0 or negative.
   */
  private static final int LAYOUT_ACTIVITYTEST = 1;

  /**
   * Each constant must be unique and positive, and the same constant must appear both in a put in
   * the static block and as a case label in getDataBinder; the exact number has no other effect.
   */
  private static final int LAYOUT_AUTHORBOOKADAPTER = 2;

  private static final int LAYOUT_AUTHORDETAILEFRAGMENT = 3;

  private static final int LAYOUT_BASEACTIVITYWEBVIEWWITHTITLE = 4;

  private static final int LAYOUT_BASEFRAGMENTWEBVIEWWITHTITLE = 5;

  private static final int LAYOUT_BOOKACTIVITYBOOKDETAIL = 6;

  private static final int LAYOUT_BOOKADAPTERDETAILCHAPTER = 7;

  private static final int LAYOUT_BOOKADAPTEREMPTY = 8;

  private static final int LAYOUT_BOOKADAPTERGENERORLABEL = 9;

  private static final int LAYOUT_BOOKADAPTERGUESSYOULIKE = 10;

  private static final int LAYOUT_BOOKADAPTERRECOMMENDS = 11;

  private static final int LAYOUT_BOOKADAPTERRECOMMENDSNEW = 12;

  /**
   * LAYOUT_BOOKFRAGMENTDETAIL and the three tab constants after it (13 to 16) are separate ids, so
   * each of those four layouts needs its own registration and its own case.
   */
  private static final int LAYOUT_BOOKFRAGMENTDETAIL = 13;

  private static final int LAYOUT_BOOKFRAGMENTDETAILTABCHAPTER = 14;

  private static final int LAYOUT_BOOKFRAGMENTDETAILTABREAD = 15;

  private static final int LAYOUT_BOOKFRAGMENTDETAILTABRECOMMEND = 16;

  private static final int LAYOUT_BOOKSHELFADAPTER = 17;

  private static final int LAYOUT_BOOKSHELFADAPTERAD = 18;

  private static final int LAYOUT_BOOKSHELFFRAGMENT = 19;

  private static final int LAYOUT_BOOKSHELFFORNETADAPTER = 20;

  private static final int LAYOUT_BOOKSTOREACTIVITY = 21;

  private static final int LAYOUT_BOOKSTOREADAPTEREXPLOREAD = 22;

  private static final int LAYOUT_BOOKSTOREADAPTEREXPLOREBOOK = 23;

  private static final int LAYOUT_BOOKSTOREADAPTEREXPLOREIMAGE = 24;

  private static final int LAYOUT_BOOKSTOREFRAGMENT = 25;

  private static final int LAYOUT_BOOKSTOREFRAGMENTCHOSEN = 26;

  private static final int LAYOUT_BOOKSTOREFRAGMENTEXPLORE = 27;

  private static final int LAYOUT_BOOKSTOREFRAGMENTEXPLOREDETAIL = 28;

  private static final int LAYOUT_BOOKSTOREFRAGMENTEXPLORETITLE = 29;

  /**
   * CATEGORYFRAGMENT, MINEADAPTERBOOKLISTBOOKSEMPTY and MINEFRAGMENTFOOTSTEP take 72, 73 and 74,
   * while the constants after them start again at 30. The values therefore do not follow the
   * alphabetical order of the names, which is harmless because lookups depend only on each value
   * being distinct.
   */
  private static final int LAYOUT_CATEGORYFRAGMENT = 72;

  /**
   * 73 pairs with the mine_adapter_book_list_books_empty put and case; it sits apart from its
   * neighbour LAYOUT_MINEADAPTERBOOKLISTBOOKS, which is 39.
   */
  private static final int LAYOUT_MINEADAPTERBOOKLISTBOOKSEMPTY = 73;

  /**
   * 74 is the highest value in the class, so a constant added later has to avoid 1 to 74 to keep
   * every case label distinct.
   */
  private static final int LAYOUT_MINEFRAGMENTFOOTSTEP = 74;

  /**
   * Numbering starts again here at 30 and runs without gaps to 71 at LAYOUT_SPLASHACTIVITY, so 1
   * to 29, 30 to 71 and 72 to 74 together use each value from 1 to 74 exactly once.
   */
  private static final int LAYOUT_CHANGEBEFORFRAGMENT = 30;

  private static final int LAYOUT_EDITUSERINFOFRAGMENT = 31;

  private static final int LAYOUT_FEEDBACKBOOKACTIVITY = 32;

  private static final int LAYOUT_FINDMOREFRAGMENT = 33;

  private static final int LAYOUT_FRISTBINDPHONEFRAGMENT = 34;

  private static final int LAYOUT_GOODBOOKADAPTER = 35;

  private static final int LAYOUT_GUESSYOUWANT = 36;

  private static final int LAYOUT_ITEMNEWBOOKSHELFTOP = 37;

  private static final int LAYOUT_LOGINFRAGMENT = 38;

  private static final int LAYOUT_MINEADAPTERBOOKLISTBOOKS = 39;

  private static final int LAYOUT_MINEADAPTERBOOKLISTSHELFBOOKS = 40;

  private static final int LAYOUT_MINEADAPTERCOLLECTBOOK = 41;

  private static final int LAYOUT_MINEADAPTERCOLLECTIMAGE = 42;

  private static final int LAYOUT_MINEFRAGMENT = 43;

  private static final int LAYOUT_MINEFRAGMENTBOOKLISTADDBOOK = 44;

  private static final int LAYOUT_MINEFRAGMENTBOOKLISTDETAIL = 45;

  private static final int LAYOUT_MINEFRAGMENTBOOKLISTEDIT = 46;

  private static final int LAYOUT_MINEFRAGMENTBOOKLISTNEW = 47;

  private static final int LAYOUT_MINEFRAGMENTBOOKLISTSHELF = 48;

  private static final int LAYOUT_MINEFRAGMENTFOOTSTEPTITLE = 49;

  private static final int LAYOUT_MINEFRAGMENTSETTING = 50;

  private static final int LAYOUT_NEWADAPTERLISTBOOK = 51;

  private static final int LAYOUT_NEWBINDPHONEFRAGMENT = 52;

  private static final int LAYOUT_NEWBOOKADAPTER = 53;

  /**
   * 54 belongs to new_book_fragment_detail, which is a separate entry from
   * LAYOUT_BOOKFRAGMENTDETAIL at 13 even though the names overlap.
   */
  private static final int LAYOUT_NEWBOOKFRAGMENTDETAIL = 54;

  private static final int LAYOUT_NEWBOOKSHELFADAPTER = 55;

  private static final int LAYOUT_NEWBOOKSHELFDELETEADAPTER = 56;

  private static final int LAYOUT_NEWBOOKSHELFFRAGMENT = 57;

  private static final int LAYOUT_NEWBOOKSHELFFRAGMENTEDIT = 58;

  private static final int LAYOUT_NEWBOTTOMBOOKSHELFADAPTER = 59;

  /**
   * 60 is for new_mine_adapter_book_list_books, distinct from LAYOUT_MINEADAPTERBOOKLISTBOOKS at
   * 39; the two layouts are matched by different tags.
   */
  private static final int LAYOUT_NEWMINEADAPTERBOOKLISTBOOKS = 60;

  private static final int LAYOUT_NEWMOREFRAGMENT = 61;

  private static final int LAYOUT_READERADAPTERBOOKMARKER = 62;

  private static final int LAYOUT_ROOTACTIVITYMAINNAVHOST = 63;

  private static final int LAYOUT_ROOTFRAGMENTMAIN = 64;

  private static final int LAYOUT_SEARCHACTIVITYNAVHOST = 65;

  private static final int LAYOUT_SEARCHADAPTERHOTWORDS = 66;

  private static final int LAYOUT_SEARCHADAPTERHOTWORDSNEW = 67;

  private static final int LAYOUT_SEARCHADAPTERRESULTWORDS = 68;

  private static final int LAYOUT_SEARCHFRAGMENT = 69;

  private static final int LAYOUT_SELECTLOGINFRAGMENT = 70;

  /**
   * Last constant of the run that started at 30; Java rejects duplicate case labels at compile
   * time, so reusing any value from 1 to 74 here would not build.
   */
  private static final int LAYOUT_SPLASHACTIVITY = 71;

  /**
   * Capacity 74 matches the 74 LAYOUT_ constants registered in the static block below. A layout
   * added without a put here is looked up as 0 and treated as not belonging to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // Keys are R.layout resource ids and values are the small ids above. A SparseIntArray keeps
    // its keys sorted and finds them by binary search, so the order of these puts does not affect
    // any lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.author_book_adapter, LAYOUT_AUTHORBOOKADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.author_detaile_fragment, LAYOUT_AUTHORDETAILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_activity_webview_with_title, LAYOUT_BASEACTIVITYWEBVIEWWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_fragment_webview_with_title, LAYOUT_BASEFRAGMENTWEBVIEWWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_activity_book_detail, LAYOUT_BOOKACTIVITYBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_adapter_detail_chapter, LAYOUT_BOOKADAPTERDETAILCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_adapter_empty, LAYOUT_BOOKADAPTEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_adapter_generorlabel, LAYOUT_BOOKADAPTERGENERORLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_adapter_guess_you_like, LAYOUT_BOOKADAPTERGUESSYOULIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_adapter_recommends, LAYOUT_BOOKADAPTERRECOMMENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_adapter_recommends_new, LAYOUT_BOOKADAPTERRECOMMENDSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_fragment_detail, LAYOUT_BOOKFRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_fragment_detail_tab_chapter, LAYOUT_BOOKFRAGMENTDETAILTABCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_fragment_detail_tab_read, LAYOUT_BOOKFRAGMENTDETAILTABREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_fragment_detail_tab_recommend, LAYOUT_BOOKFRAGMENTDETAILTABRECOMMEND);
    // bookshelf_adapter and bookshelf_adapter_ad, on this line and the next, are two resource ids
    // with two values, 17 and 18, so each gets its own branch in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookshelf_adapter, LAYOUT_BOOKSHELFADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookshelf_adapter_ad, LAYOUT_BOOKSHELFADAPTERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookshelf_fragment, LAYOUT_BOOKSHELFFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookshelffornet_adapter, LAYOUT_BOOKSHELFFORNETADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookstore_activity, LAYOUT_BOOKSTOREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookstore_adapter_explore_ad, LAYOUT_BOOKSTOREADAPTEREXPLOREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookstore_adapter_explore_book, LAYOUT_BOOKSTOREADAPTEREXPLOREBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookstore_adapter_explore_image, LAYOUT_BOOKSTOREADAPTEREXPLOREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookstore_fragment, LAYOUT_BOOKSTOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookstore_fragment_chosen, LAYOUT_BOOKSTOREFRAGMENTCHOSEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookstore_fragment_explore, LAYOUT_BOOKSTOREFRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookstore_fragment_explore_detail, LAYOUT_BOOKSTOREFRAGMENTEXPLOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookstore_fragment_explore_title, LAYOUT_BOOKSTOREFRAGMENTEXPLORETITLE);
    // category_fragment is registered with 72, not 30, so getDataBinder reaches its case through
    // the value 72 even though this put sits in alphabetical position among the others.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_fragment, LAYOUT_CATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_befor_fragment, LAYOUT_CHANGEBEFORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edituserinfo_fragment, LAYOUT_EDITUSERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_book_activity, LAYOUT_FEEDBACKBOOKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.findmore_fragment, LAYOUT_FINDMOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frist_bind_phone_fragment, LAYOUT_FRISTBINDPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.good_book_adapter, LAYOUT_GOODBOOKADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guess_you_want, LAYOUT_GUESSYOUWANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_bookshelf_top, LAYOUT_ITEMNEWBOOKSHELFTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_adapter_book_list_books, LAYOUT_MINEADAPTERBOOKLISTBOOKS);
    // Registers 73 for the empty variant right after the plain mine_adapter_book_list_books at 39;
    // both ids must resolve to different cases or one binding would be built for the other layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_adapter_book_list_books_empty, LAYOUT_MINEADAPTERBOOKLISTBOOKSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_adapter_book_list_shelf_books, LAYOUT_MINEADAPTERBOOKLISTSHELFBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_adapter_collect_book, LAYOUT_MINEADAPTERCOLLECTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_adapter_collect_image, LAYOUT_MINEADAPTERCOLLECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_book_list_add_book, LAYOUT_MINEFRAGMENTBOOKLISTADDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_book_list_detail, LAYOUT_MINEFRAGMENTBOOKLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_book_list_edit, LAYOUT_MINEFRAGMENTBOOKLISTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_book_list_new, LAYOUT_MINEFRAGMENTBOOKLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_book_list_shelf, LAYOUT_MINEFRAGMENTBOOKLISTSHELF);
    // 74 goes to mine_fragment_footstep, while the next line gives mine_fragment_footstep_title
    // 49; the puts stay alphabetical even though the values do not.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_footstep, LAYOUT_MINEFRAGMENTFOOTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_footstep_title, LAYOUT_MINEFRAGMENTFOOTSTEPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_setting, LAYOUT_MINEFRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_adapter_list_book, LAYOUT_NEWADAPTERLISTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_bind_phone_fragment, LAYOUT_NEWBINDPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_book_adapter, LAYOUT_NEWBOOKADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_book_fragment_detail, LAYOUT_NEWBOOKFRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_bookshelf_adapter, LAYOUT_NEWBOOKSHELFADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_bookshelf_delete_adapter, LAYOUT_NEWBOOKSHELFDELETEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_bookshelf_fragment, LAYOUT_NEWBOOKSHELFFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_bookshelf_fragment_edit, LAYOUT_NEWBOOKSHELFFRAGMENTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_bottom_bookshelf_adapter, LAYOUT_NEWBOTTOMBOOKSHELFADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_mine_adapter_book_list_books, LAYOUT_NEWMINEADAPTERBOOKLISTBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_more_fragment, LAYOUT_NEWMOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_adapter_book_marker, LAYOUT_READERADAPTERBOOKMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.root_activity_main_nav_host, LAYOUT_ROOTACTIVITYMAINNAVHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.root_fragment_main, LAYOUT_ROOTFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity_nav_host, LAYOUT_SEARCHACTIVITYNAVHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_adapter_hot_words, LAYOUT_SEARCHADAPTERHOTWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_adapter_hot_words_new, LAYOUT_SEARCHADAPTERHOTWORDSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_adapter_result_words, LAYOUT_SEARCHADAPTERRESULTWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectlogin_fragment, LAYOUT_SELECTLOGINFRAGMENT);
    // Last of the 74 puts. A layout registered here without a matching case would pass the
    // positive-id check in getDataBinder and then leave the switch without a match, returning
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
  }

  /**
   * Builds the binding for one root view inflated from layoutId. It returns null for an id that is
   * not registered here, returns a new binding when the tag matches, and throws for a registered
   * id whose view has no tag or a different tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. For example, R.layout.splash_activity gives
    // 71 and goes on, while an id from another module gives 0 and goes straight to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered, so views from unrelated
      // layouts never need a tag for this method to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag fails with an unchecked exception rather than
        // returning null; a null result would be mistaken for a layout this mapper does not know.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the tag to one exact string, build on a
      // match, throw otherwise. The cases are in alphabetical layout order, not numeric order,
      // which a Java switch allows.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTEST: {
          // Calling equals on the literal rather than on tag means a tag of another type, such as
          // an Integer, just fails the comparison and reaches the throw; it never causes a
          // ClassCastException.
          if ("layout/activity_test_0".equals(tag)) {
            // component and view are passed on unchanged, and a new binding object is built on
            // every call; this class does not cache bindings.
            return new ActivityTestBindingImpl(component, view);
          }
          // Reached when the id is registered but the tag is a different string. For example, tag
          // "layout/author_book_adapter_0" with R.layout.activity_test lands here, and string
          // concatenation puts the tag's toString into the message.
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHORBOOKADAPTER: {
          if ("layout/author_book_adapter_0".equals(tag)) {
            return new AuthorBookAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for author_book_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHORDETAILEFRAGMENT: {
          if ("layout/author_detaile_fragment_0".equals(tag)) {
            return new AuthorDetaileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for author_detaile_fragment is invalid. Received: " + tag);
        }
        // base_activity_webview_with_title and base_fragment_webview_with_title differ by one word
        // in their tags, so a view carrying one tag under the other's layout id throws instead of
        // building the wrong binding.
        case  LAYOUT_BASEACTIVITYWEBVIEWWITHTITLE: {
          if ("layout/base_activity_webview_with_title_0".equals(tag)) {
            return new BaseActivityWebviewWithTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_activity_webview_with_title is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEFRAGMENTWEBVIEWWITHTITLE: {
          if ("layout/base_fragment_webview_with_title_0".equals(tag)) {
            return new BaseFragmentWebviewWithTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_webview_with_title is invalid. Received: " + tag);
        }
        // Tag "layout/book_activity_book_detail_0" is unrelated to the book_fragment_detail tag at
        // case 13; each resource id accepts only its own string.
        case  LAYOUT_BOOKACTIVITYBOOKDETAIL: {
          if ("layout/book_activity_book_detail_0".equals(tag)) {
            return new BookActivityBookDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_activity_book_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKADAPTERDETAILCHAPTER: {
          if ("layout/book_adapter_detail_chapter_0".equals(tag)) {
            return new BookAdapterDetailChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_adapter_detail_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKADAPTEREMPTY: {
          if ("layout/book_adapter_empty_0".equals(tag)) {
            return new BookAdapterEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_adapter_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKADAPTERGENERORLABEL: {
          if ("layout/book_adapter_generorlabel_0".equals(tag)) {
            return new BookAdapterGenerorlabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_adapter_generorlabel is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKADAPTERGUESSYOULIKE: {
          if ("layout/book_adapter_guess_you_like_0".equals(tag)) {
            return new BookAdapterGuessYouLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_adapter_guess_you_like is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKADAPTERRECOMMENDS: {
          if ("layout/book_adapter_recommends_0".equals(tag)) {
            return new BookAdapterRecommendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_adapter_recommends is invalid. Received: " + tag);
        }
        // The match is exact, so the tag of book_adapter_recommends, which is a prefix of this
        // one, fails here, and this tag fails in case 11; each layout accepts only its own tag.
        case  LAYOUT_BOOKADAPTERRECOMMENDSNEW: {
          if ("layout/book_adapter_recommends_new_0".equals(tag)) {
            return new BookAdapterRecommendsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_adapter_recommends_new is invalid. Received: " + tag);
        }
        // Case 13 and the three tab cases that follow (14 to 16) each accept only their own tag; a
        // tab layout's view passed with the detail layout's id throws.
        case  LAYOUT_BOOKFRAGMENTDETAIL: {
          if ("layout/book_fragment_detail_0".equals(tag)) {
            return new BookFragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKFRAGMENTDETAILTABCHAPTER: {
          if ("layout/book_fragment_detail_tab_chapter_0".equals(tag)) {
            return new BookFragmentDetailTabChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_fragment_detail_tab_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKFRAGMENTDETAILTABREAD: {
          if ("layout/book_fragment_detail_tab_read_0".equals(tag)) {
            return new BookFragmentDetailTabReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_fragment_detail_tab_read is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKFRAGMENTDETAILTABRECOMMEND: {
          if ("layout/book_fragment_detail_tab_recommend_0".equals(tag)) {
            return new BookFragmentDetailTabRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_fragment_detail_tab_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSHELFADAPTER: {
          if ("layout/bookshelf_adapter_0".equals(tag)) {
            return new BookshelfAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookshelf_adapter is invalid. Received: " + tag);
        }
        // The "_ad" tag does not satisfy case 17 and the plain bookshelf_adapter tag does not
        // satisfy this case 18, because equals compares whole strings.
        case  LAYOUT_BOOKSHELFADAPTERAD: {
          if ("layout/bookshelf_adapter_ad_0".equals(tag)) {
            return new BookshelfAdapterAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookshelf_adapter_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSHELFFRAGMENT: {
          if ("layout/bookshelf_fragment_0".equals(tag)) {
            return new BookshelfFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookshelf_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSHELFFORNETADAPTER: {
          if ("layout/bookshelffornet_adapter_0".equals(tag)) {
            return new BookshelffornetAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookshelffornet_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTOREACTIVITY: {
          if ("layout/bookstore_activity_0".equals(tag)) {
            return new BookstoreActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_activity is invalid. Received: " + tag);
        }
        // Cases 22, 23 and 24 cover the explore ad, book and image layouts; their tags share the
        // "bookstore_adapter_explore_" start, and only the full string decides the branch.
        case  LAYOUT_BOOKSTOREADAPTEREXPLOREAD: {
          if ("layout/bookstore_adapter_explore_ad_0".equals(tag)) {
            return new BookstoreAdapterExploreAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_adapter_explore_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTOREADAPTEREXPLOREBOOK: {
          if ("layout/bookstore_adapter_explore_book_0".equals(tag)) {
            return new BookstoreAdapterExploreBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_adapter_explore_book is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTOREADAPTEREXPLOREIMAGE: {
          if ("layout/bookstore_adapter_explore_image_0".equals(tag)) {
            return new BookstoreAdapterExploreImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_adapter_explore_image is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTOREFRAGMENT: {
          if ("layout/bookstore_fragment_0".equals(tag)) {
            return new BookstoreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTOREFRAGMENTCHOSEN: {
          if ("layout/bookstore_fragment_chosen_0".equals(tag)) {
            return new BookstoreFragmentChosenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_fragment_chosen is invalid. Received: " + tag);
        }
        // Cases 27 to 29 share the bookstore_fragment_explore prefix; the plain explore tag here
        // does not match the detail or title tags in the next two cases.
        case  LAYOUT_BOOKSTOREFRAGMENTEXPLORE: {
          if ("layout/bookstore_fragment_explore_0".equals(tag)) {
            return new BookstoreFragmentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_fragment_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTOREFRAGMENTEXPLOREDETAIL: {
          if ("layout/bookstore_fragment_explore_detail_0".equals(tag)) {
            return new BookstoreFragmentExploreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_fragment_explore_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTOREFRAGMENTEXPLORETITLE: {
          if ("layout/bookstore_fragment_explore_title_0".equals(tag)) {
            return new BookstoreFragmentExploreTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_fragment_explore_title is invalid. Received: " + tag);
        }
        // Matched through the value 72 even though it sits between cases 29 and 30 in source
        // order; where a case appears has no effect on which branch runs.
        case  LAYOUT_CATEGORYFRAGMENT: {
          if ("layout/category_fragment_0".equals(tag)) {
            return new CategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_fragment is invalid. Received: " + tag);
        }
        // First case of the run numbered from 30; from here to LAYOUT_SPLASHACTIVITY the values
        // rise by one per case in source order.
        case  LAYOUT_CHANGEBEFORFRAGMENT: {
          if ("layout/change_befor_fragment_0".equals(tag)) {
            return new ChangeBeforFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_befor_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITUSERINFOFRAGMENT: {
          if ("layout/edituserinfo_fragment_0".equals(tag)) {
            return new EdituserinfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edituserinfo_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKBOOKACTIVITY: {
          if ("layout/feedback_book_activity_0".equals(tag)) {
            return new FeedbackBookActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_book_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FINDMOREFRAGMENT: {
          if ("layout/findmore_fragment_0".equals(tag)) {
            return new FindmoreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for findmore_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRISTBINDPHONEFRAGMENT: {
          if ("layout/frist_bind_phone_fragment_0".equals(tag)) {
            return new FristBindPhoneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frist_bind_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODBOOKADAPTER: {
          if ("layout/good_book_adapter_0".equals(tag)) {
            return new GoodBookAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_book_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_GUESSYOUWANT: {
          if ("layout/guess_you_want_0".equals(tag)) {
            return new GuessYouWantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guess_you_want is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWBOOKSHELFTOP: {
          if ("layout/item_new_bookshelf_top_0".equals(tag)) {
            return new ItemNewBookshelfTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_bookshelf_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        // Case 39 accepts only "layout/mine_adapter_book_list_books_0"; the empty variant's tag,
        // one line further down, fails here because it has extra text.
        case  LAYOUT_MINEADAPTERBOOKLISTBOOKS: {
          if ("layout/mine_adapter_book_list_books_0".equals(tag)) {
            return new MineAdapterBookListBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_adapter_book_list_books is invalid. Received: " + tag);
        }
        // Case 73; the tag differs from mine_adapter_book_list_books only by the "_empty" part,
        // and exact equality keeps the two bindings apart.
        case  LAYOUT_MINEADAPTERBOOKLISTBOOKSEMPTY: {
          if ("layout/mine_adapter_book_list_books_empty_0".equals(tag)) {
            return new MineAdapterBookListBooksEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_adapter_book_list_books_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEADAPTERBOOKLISTSHELFBOOKS: {
          if ("layout/mine_adapter_book_list_shelf_books_0".equals(tag)) {
            return new MineAdapterBookListShelfBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_adapter_book_list_shelf_books is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEADAPTERCOLLECTBOOK: {
          if ("layout/mine_adapter_collect_book_0".equals(tag)) {
            return new MineAdapterCollectBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_adapter_collect_book is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEADAPTERCOLLECTIMAGE: {
          if ("layout/mine_adapter_collect_image_0".equals(tag)) {
            return new MineAdapterCollectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_adapter_collect_image is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        // Cases 44 to 48 cover the mine_fragment_book_list add_book, detail, edit, new and shelf
        // layouts, each with its own tag, so none of them can be built from another's view.
        case  LAYOUT_MINEFRAGMENTBOOKLISTADDBOOK: {
          if ("layout/mine_fragment_book_list_add_book_0".equals(tag)) {
            return new MineFragmentBookListAddBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_book_list_add_book is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTBOOKLISTDETAIL: {
          if ("layout/mine_fragment_book_list_detail_0".equals(tag)) {
            return new MineFragmentBookListDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_book_list_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTBOOKLISTEDIT: {
          if ("layout/mine_fragment_book_list_edit_0".equals(tag)) {
            return new MineFragmentBookListEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_book_list_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTBOOKLISTNEW: {
          if ("layout/mine_fragment_book_list_new_0".equals(tag)) {
            return new MineFragmentBookListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_book_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTBOOKLISTSHELF: {
          if ("layout/mine_fragment_book_list_shelf_0".equals(tag)) {
            return new MineFragmentBookListShelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_book_list_shelf is invalid. Received: " + tag);
        }
        // Case 74, paired with mine_fragment_footstep_title at 49; a root view tagged for the
        // title layout but passed with this layout id throws rather than building the title
        // binding.
        case  LAYOUT_MINEFRAGMENTFOOTSTEP: {
          if ("layout/mine_fragment_footstep_0".equals(tag)) {
            return new MineFragmentFootstepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_footstep is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTFOOTSTEPTITLE: {
          if ("layout/mine_fragment_footstep_title_0".equals(tag)) {
            return new MineFragmentFootstepTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_footstep_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTSETTING: {
          if ("layout/mine_fragment_setting_0".equals(tag)) {
            return new MineFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWADAPTERLISTBOOK: {
          if ("layout/new_adapter_list_book_0".equals(tag)) {
            return new NewAdapterListBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_adapter_list_book is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWBINDPHONEFRAGMENT: {
          if ("layout/new_bind_phone_fragment_0".equals(tag)) {
            return new NewBindPhoneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_bind_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWBOOKADAPTER: {
          if ("layout/new_book_adapter_0".equals(tag)) {
            return new NewBookAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_book_adapter is invalid. Received: " + tag);
        }
        // new_book_fragment_detail is case 54 with its own tag, separate from book_fragment_detail
        // at 13; passing the "layout/book_fragment_detail_0" tag with this id throws.
        case  LAYOUT_NEWBOOKFRAGMENTDETAIL: {
          if ("layout/new_book_fragment_detail_0".equals(tag)) {
            return new NewBookFragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_book_fragment_detail is invalid. Received: " + tag);
        }
        // Cases 55 to 59 are the new bookshelf adapter, delete adapter, fragment, fragment edit
        // and bottom adapter layouts; each is matched only by its complete tag string.
        case  LAYOUT_NEWBOOKSHELFADAPTER: {
          if ("layout/new_bookshelf_adapter_0".equals(tag)) {
            return new NewBookshelfAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_bookshelf_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWBOOKSHELFDELETEADAPTER: {
          if ("layout/new_bookshelf_delete_adapter_0".equals(tag)) {
            return new NewBookshelfDeleteAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_bookshelf_delete_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWBOOKSHELFFRAGMENT: {
          if ("layout/new_bookshelf_fragment_0".equals(tag)) {
            return new NewBookshelfFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_bookshelf_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWBOOKSHELFFRAGMENTEDIT: {
          if ("layout/new_bookshelf_fragment_edit_0".equals(tag)) {
            return new NewBookshelfFragmentEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_bookshelf_fragment_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWBOTTOMBOOKSHELFADAPTER: {
          if ("layout/new_bottom_bookshelf_adapter_0".equals(tag)) {
            return new NewBottomBookshelfAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_bottom_bookshelf_adapter is invalid. Received: " + tag);
        }
        // Tag "layout/new_mine_adapter_book_list_books_0" ends with the whole tag of case 39, but
        // equals needs the strings to be identical, so neither case accepts the other's view.
        case  LAYOUT_NEWMINEADAPTERBOOKLISTBOOKS: {
          if ("layout/new_mine_adapter_book_list_books_0".equals(tag)) {
            return new NewMineAdapterBookListBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_mine_adapter_book_list_books is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWMOREFRAGMENT: {
          if ("layout/new_more_fragment_0".equals(tag)) {
            return new NewMoreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_more_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_READERADAPTERBOOKMARKER: {
          if ("layout/reader_adapter_book_marker_0".equals(tag)) {
            return new ReaderAdapterBookMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reader_adapter_book_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOTACTIVITYMAINNAVHOST: {
          if ("layout/root_activity_main_nav_host_0".equals(tag)) {
            return new RootActivityMainNavHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for root_activity_main_nav_host is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOTFRAGMENTMAIN: {
          if ("layout/root_fragment_main_0".equals(tag)) {
            return new RootFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for root_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTIVITYNAVHOST: {
          if ("layout/search_activity_nav_host_0".equals(tag)) {
            return new SearchActivityNavHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity_nav_host is invalid. Received: " + tag);
        }
        // The hot_words tag is a prefix of the hot_words_new tag in the next case; exact
        // comparison means each of cases 66 and 67 accepts only its own string.
        case  LAYOUT_SEARCHADAPTERHOTWORDS: {
          if ("layout/search_adapter_hot_words_0".equals(tag)) {
            return new SearchAdapterHotWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_adapter_hot_words is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHADAPTERHOTWORDSNEW: {
          if ("layout/search_adapter_hot_words_new_0".equals(tag)) {
            return new SearchAdapterHotWordsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_adapter_hot_words_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHADAPTERRESULTWORDS: {
          if ("layout/search_adapter_result_words_0".equals(tag)) {
            return new SearchAdapterResultWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_adapter_result_words is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENT: {
          if ("layout/search_fragment_0".equals(tag)) {
            return new SearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTLOGINFRAGMENT: {
          if ("layout/selectlogin_fragment_0".equals(tag)) {
            return new SelectloginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectlogin_fragment is invalid. Received: " + tag);
        }
        // Last case. There is no default branch, so a positive id without a case leaves the switch
        // silently and reaches the final return instead of throwing.
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any id not in INTERNAL_LAYOUT_ID_LOOKUP, and for a registered id that has no
    // case; matched tags return earlier and mismatched tags throw.
    return null;
  }

  /**
   * Overload for a layout with several root views, where the tag of the first view stands for the
   * whole group.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: an unregistered id gives 0 and goes straight
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected by this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a registered id whose first view has no tag throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so for a registered id whose first view has a tag, control
      // passes straight to the return below.
      switch(localizedLayoutId) {
      }
    }
    // Null is therefore the only value this overload returns without throwing.
    return null;
  }

  /**
   * Turns a root-view tag into the R.layout id of the layout that produced it, using
   * InnerLayoutIdLookup; 0 means the tag is not known here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once; that is the same value an unknown tag gets below, so a caller
    // cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The lookup uses the exact string. For example, "layout/splash_activity_0" gives
    // R.layout.splash_activity, while "layout/splash_activity" without the "_0" is not a key and
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly when the key is missing
    // would throw NullPointerException while converting it to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable index into its name through InnerBrLookup. The only keys are 0 to 18,
   * and SparseArray.get returns null for any other id, which is handed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 2 gives "book" and 13 gives "isNight"; -1 or 19 gives null, which the caller
    // must be ready to receive.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists three further mappers alongside this one; they cover layouts and variables that these
   * tables do not contain.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below; a new list with new mapper instances is built on
    // every call, so changing it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base adapters mapper is added first, and the list keeps that order of addition.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // Third and last dependency; every dependency instance is built with a no-argument
    // constructor.
    result.add(new com.ixnovan.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names returned by convertBrIdToString. As a nested static class, its table is built
   * on first access, at the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 19 matches the 19 keys, 0 through 18, put below, so the array does not need to grow
     * while the initializer runs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Index 0 maps to "_all"; the names for 1 to 18 follow in alphabetical order, so each name's
      // index equals its position in that sorted list.
      sKeys.put(0, "_all");
      sKeys.put(1, "adContent");
      sKeys.put(2, "book");
      sKeys.put(3, "bookChapters");
      sKeys.put(4, "bookDetail");
      sKeys.put(5, "books");
      sKeys.put(6, "bookshelf");
      sKeys.put(7, "bookshelffornet");
      sKeys.put(8, "chapterContent");
      sKeys.put(9, "collectionBooks");
      sKeys.put(10, "explore");
      sKeys.put(11, "exploreInfo");
      sKeys.put(12, "handler");
      // Keys are read only through convertBrIdToString; a name placed before this one in sorted
      // order would shift this entry and every later index up by one.
      sKeys.put(13, "isNight");
      sKeys.put(14, "marker");
      sKeys.put(15, "position");
      sKeys.put(16, "searchResultnew");
      sKeys.put(17, "transformations");
      // Last and highest key; any id above 18 misses the table and yields null.
      sKeys.put(18, "words");
    }
  }

  /**
   * Holds the tag-to-resource-id table for getLayoutId. It is built on first access, so calls to
   * getDataBinder alone never load it, since they do not refer to this class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 74 gives one entry per mapped layout, matching INTERNAL_LAYOUT_ID_LOOKUP. Each key
     * must be identical to the tag string compared in getDataBinder, or getLayoutId and
     * getDataBinder disagree about the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

    static {
      // Values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, written out in
      // full; the plain R used there refers to the same class because this file is in that
      // package.
      sKeys.put("layout/activity_test_0", com.elsanex.perfectreader.R.layout.activity_test);
      sKeys.put("layout/author_book_adapter_0", com.elsanex.perfectreader.R.layout.author_book_adapter);
      sKeys.put("layout/author_detaile_fragment_0", com.elsanex.perfectreader.R.layout.author_detaile_fragment);
      sKeys.put("layout/base_activity_webview_with_title_0", com.elsanex.perfectreader.R.layout.base_activity_webview_with_title);
      sKeys.put("layout/base_fragment_webview_with_title_0", com.elsanex.perfectreader.R.layout.base_fragment_webview_with_title);
      sKeys.put("layout/book_activity_book_detail_0", com.elsanex.perfectreader.R.layout.book_activity_book_detail);
      sKeys.put("layout/book_adapter_detail_chapter_0", com.elsanex.perfectreader.R.layout.book_adapter_detail_chapter);
      sKeys.put("layout/book_adapter_empty_0", com.elsanex.perfectreader.R.layout.book_adapter_empty);
      sKeys.put("layout/book_adapter_generorlabel_0", com.elsanex.perfectreader.R.layout.book_adapter_generorlabel);
      sKeys.put("layout/book_adapter_guess_you_like_0", com.elsanex.perfectreader.R.layout.book_adapter_guess_you_like);
      sKeys.put("layout/book_adapter_recommends_0", com.elsanex.perfectreader.R.layout.book_adapter_recommends);
      sKeys.put("layout/book_adapter_recommends_new_0", com.elsanex.perfectreader.R.layout.book_adapter_recommends_new);
      sKeys.put("layout/book_fragment_detail_0", com.elsanex.perfectreader.R.layout.book_fragment_detail);
      sKeys.put("layout/book_fragment_detail_tab_chapter_0", com.elsanex.perfectreader.R.layout.book_fragment_detail_tab_chapter);
      sKeys.put("layout/book_fragment_detail_tab_read_0", com.elsanex.perfectreader.R.layout.book_fragment_detail_tab_read);
      sKeys.put("layout/book_fragment_detail_tab_recommend_0", com.elsanex.perfectreader.R.layout.book_fragment_detail_tab_recommend);
      sKeys.put("layout/bookshelf_adapter_0", com.elsanex.perfectreader.R.layout.bookshelf_adapter);
      sKeys.put("layout/bookshelf_adapter_ad_0", com.elsanex.perfectreader.R.layout.bookshelf_adapter_ad);
      sKeys.put("layout/bookshelf_fragment_0", com.elsanex.perfectreader.R.layout.bookshelf_fragment);
      sKeys.put("layout/bookshelffornet_adapter_0", com.elsanex.perfectreader.R.layout.bookshelffornet_adapter);
      sKeys.put("layout/bookstore_activity_0", com.elsanex.perfectreader.R.layout.bookstore_activity);
      sKeys.put("layout/bookstore_adapter_explore_ad_0", com.elsanex.perfectreader.R.layout.bookstore_adapter_explore_ad);
      sKeys.put("layout/bookstore_adapter_explore_book_0", com.elsanex.perfectreader.R.layout.bookstore_adapter_explore_book);
      sKeys.put("layout/bookstore_adapter_explore_image_0", com.elsanex.perfectreader.R.layout.bookstore_adapter_explore_image);
      sKeys.put("layout/bookstore_fragment_0", com.elsanex.perfectreader.R.layout.bookstore_fragment);
      sKeys.put("layout/bookstore_fragment_chosen_0", com.elsanex.perfectreader.R.layout.bookstore_fragment_chosen);
      sKeys.put("layout/bookstore_fragment_explore_0", com.elsanex.perfectreader.R.layout.bookstore_fragment_explore);
      sKeys.put("layout/bookstore_fragment_explore_detail_0", com.elsanex.perfectreader.R.layout.bookstore_fragment_explore_detail);
      sKeys.put("layout/bookstore_fragment_explore_title_0", com.elsanex.perfectreader.R.layout.bookstore_fragment_explore_title);
      // category_fragment appears here in alphabetical position with no special value; only the
      // key string and the resource id matter in a HashMap, not the order of insertion.
      sKeys.put("layout/category_fragment_0", com.elsanex.perfectreader.R.layout.category_fragment);
      sKeys.put("layout/change_befor_fragment_0", com.elsanex.perfectreader.R.layout.change_befor_fragment);
      sKeys.put("layout/edituserinfo_fragment_0", com.elsanex.perfectreader.R.layout.edituserinfo_fragment);
      sKeys.put("layout/feedback_book_activity_0", com.elsanex.perfectreader.R.layout.feedback_book_activity);
      sKeys.put("layout/findmore_fragment_0", com.elsanex.perfectreader.R.layout.findmore_fragment);
      sKeys.put("layout/frist_bind_phone_fragment_0", com.elsanex.perfectreader.R.layout.frist_bind_phone_fragment);
      sKeys.put("layout/good_book_adapter_0", com.elsanex.perfectreader.R.layout.good_book_adapter);
      sKeys.put("layout/guess_you_want_0", com.elsanex.perfectreader.R.layout.guess_you_want);
      sKeys.put("layout/item_new_bookshelf_top_0", com.elsanex.perfectreader.R.layout.item_new_bookshelf_top);
      sKeys.put("layout/login_fragment_0", com.elsanex.perfectreader.R.layout.login_fragment);
      sKeys.put("layout/mine_adapter_book_list_books_0", com.elsanex.perfectreader.R.layout.mine_adapter_book_list_books);
      // The "_empty" tag is a separate key from mine_adapter_book_list_books_0 on the line before,
      // so getLayoutId returns the resource id of each variant for its own tag.
      sKeys.put("layout/mine_adapter_book_list_books_empty_0", com.elsanex.perfectreader.R.layout.mine_adapter_book_list_books_empty);
      sKeys.put("layout/mine_adapter_book_list_shelf_books_0", com.elsanex.perfectreader.R.layout.mine_adapter_book_list_shelf_books);
      sKeys.put("layout/mine_adapter_collect_book_0", com.elsanex.perfectreader.R.layout.mine_adapter_collect_book);
      sKeys.put("layout/mine_adapter_collect_image_0", com.elsanex.perfectreader.R.layout.mine_adapter_collect_image);
      sKeys.put("layout/mine_fragment_0", com.elsanex.perfectreader.R.layout.mine_fragment);
      sKeys.put("layout/mine_fragment_book_list_add_book_0", com.elsanex.perfectreader.R.layout.mine_fragment_book_list_add_book);
      sKeys.put("layout/mine_fragment_book_list_detail_0", com.elsanex.perfectreader.R.layout.mine_fragment_book_list_detail);
      sKeys.put("layout/mine_fragment_book_list_edit_0", com.elsanex.perfectreader.R.layout.mine_fragment_book_list_edit);
      sKeys.put("layout/mine_fragment_book_list_new_0", com.elsanex.perfectreader.R.layout.mine_fragment_book_list_new);
      sKeys.put("layout/mine_fragment_book_list_shelf_0", com.elsanex.perfectreader.R.layout.mine_fragment_book_list_shelf);
      // mine_fragment_footstep and mine_fragment_footstep_title on the next line are separate
      // keys, so neither tag resolves to the other layout's id.
      sKeys.put("layout/mine_fragment_footstep_0", com.elsanex.perfectreader.R.layout.mine_fragment_footstep);
      sKeys.put("layout/mine_fragment_footstep_title_0", com.elsanex.perfectreader.R.layout.mine_fragment_footstep_title);
      sKeys.put("layout/mine_fragment_setting_0", com.elsanex.perfectreader.R.layout.mine_fragment_setting);
      sKeys.put("layout/new_adapter_list_book_0", com.elsanex.perfectreader.R.layout.new_adapter_list_book);
      sKeys.put("layout/new_bind_phone_fragment_0", com.elsanex.perfectreader.R.layout.new_bind_phone_fragment);
      sKeys.put("layout/new_book_adapter_0", com.elsanex.perfectreader.R.layout.new_book_adapter);
      sKeys.put("layout/new_book_fragment_detail_0", com.elsanex.perfectreader.R.layout.new_book_fragment_detail);
      sKeys.put("layout/new_bookshelf_adapter_0", com.elsanex.perfectreader.R.layout.new_bookshelf_adapter);
      sKeys.put("layout/new_bookshelf_delete_adapter_0", com.elsanex.perfectreader.R.layout.new_bookshelf_delete_adapter);
      sKeys.put("layout/new_bookshelf_fragment_0", com.elsanex.perfectreader.R.layout.new_bookshelf_fragment);
      sKeys.put("layout/new_bookshelf_fragment_edit_0", com.elsanex.perfectreader.R.layout.new_bookshelf_fragment_edit);
      sKeys.put("layout/new_bottom_bookshelf_adapter_0", com.elsanex.perfectreader.R.layout.new_bottom_bookshelf_adapter);
      // "layout/new_mine_adapter_book_list_books_0" and "layout/mine_adapter_book_list_books_0"
      // are different keys; HashMap compares whole strings, so a shared ending has no effect.
      sKeys.put("layout/new_mine_adapter_book_list_books_0", com.elsanex.perfectreader.R.layout.new_mine_adapter_book_list_books);
      sKeys.put("layout/new_more_fragment_0", com.elsanex.perfectreader.R.layout.new_more_fragment);
      sKeys.put("layout/reader_adapter_book_marker_0", com.elsanex.perfectreader.R.layout.reader_adapter_book_marker);
      sKeys.put("layout/root_activity_main_nav_host_0", com.elsanex.perfectreader.R.layout.root_activity_main_nav_host);
      sKeys.put("layout/root_fragment_main_0", com.elsanex.perfectreader.R.layout.root_fragment_main);
      sKeys.put("layout/search_activity_nav_host_0", com.elsanex.perfectreader.R.layout.search_activity_nav_host);
      sKeys.put("layout/search_adapter_hot_words_0", com.elsanex.perfectreader.R.layout.search_adapter_hot_words);
      // A distinct key from search_adapter_hot_words_0 above; HashMap.put with a key that already
      // exists would replace the earlier value, so every tag here must be unique.
      sKeys.put("layout/search_adapter_hot_words_new_0", com.elsanex.perfectreader.R.layout.search_adapter_hot_words_new);
      sKeys.put("layout/search_adapter_result_words_0", com.elsanex.perfectreader.R.layout.search_adapter_result_words);
      sKeys.put("layout/search_fragment_0", com.elsanex.perfectreader.R.layout.search_fragment);
      sKeys.put("layout/selectlogin_fragment_0", com.elsanex.perfectreader.R.layout.selectlogin_fragment);
      // With this entry, getLayoutId("layout/splash_activity_0") returns R.layout.splash_activity,
      // and passing that id to getDataBinder maps it to 71 and accepts the same tag, which
      // completes the round trip.
      sKeys.put("layout/splash_activity_0", com.elsanex.perfectreader.R.layout.splash_activity);
    }
  }
}
