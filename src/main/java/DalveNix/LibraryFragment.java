/*
 * Runs a full-screen library dialog that lets the user drill from a root list of categories into
 * module lists or a bookmark tree, open recently used modules, search, delete modules and drag
 * modules into a new order. SetLibraryAdapter is the hub: moving forward builds a new
 * LibraryAdapter through BuildLibraryChoices and pushes it onto mAdapterList, and OnBack lowers
 * miLevel and reuses the adapter stored at that index. Module-name lists are built lazily into
 * caches, and DoDeleteModule clears them through InvalidateCachedModuleLists. A drag ends in
 * LibraryAdapter.OnItemMove, which calls UpdateGlobalsAfterItemMove to reorder the shared global
 * arrays and set save flags; onStop or a later delete writes the pending order to disk.
 */
package DalveNix;

import AppContext.AppContext_2;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braveria.lsb.R;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.braveria.accordance.ui.AccordDrawableCompat;
import com.braveria.lsb.AccordActivity;
import com.braveria.lsb.AccordanceApp;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import lanroRo.TDictionary;
import lanroRo.__Extensions;

import p030Settings.FolderRec;
import p030Settings.VersionTypeRec;

import galveFen.SettingsManager;

/**
 * Implements OnStartDragListener so that adapters can ask the fragment to start a drag through the
 * shared fItemTouchHelper.
 */
public class LibraryFragment extends FullscreenDialog implements OnStartDragListener {
  public TextView fTitleView;
  public ImageView fBackBtn;
  public RecyclerView fLibraryFoldersRecyclerView;
  public RecyclerView fLibraryRecyclerView;
  public RecyclerView fRecentsRecyclerView;
  public LinearLayout fRecentsContainer;
  public TextView fBtnClearRecents;
  public TextView fBtnShowAllRecents;
  SearchBox fSearchBox;
  LibrarySearchTextWatcher fSearchWatcher;
  public NestedScrollView fLibraryScroller;
  /**
   * When this is non-null and non-empty, SetLibraryAdapter runs a search instead of building
   * choices. GetDocName and DoDeleteModule test only for null, so an empty string still sends them
   * down the search-adapter path.
   */
  public String mSearchString;
  /**
   * Stack of adapters, one per level. The entry at index miLevel is the one on screen when no
   * search is active.
   */
  public ArrayList<LibraryAdapter> mAdapterList;
  /**
   * GetDocName indexes this list with the miLastSelection of the level-0 adapter to find the
   * content type of the chosen top-level category. A null entry is treated as 0.
   */
  ArrayList<java.lang.Integer> mMainContentType;
  /**
   * Current depth of navigation. Zero is the root category screen, where the back button dismisses
   * the dialog.
   */
  public int miLevel;
  public boolean fShowAllRecents;
  /**
   * Level at the previous SetLibraryAdapter call. It is compared with miLevel so that the
   * back-button morph animation plays only when the dialog crosses between levels 0 and 1.
   */
  public int miPrevLevel;
  /**
   * Chooses between the abbreviation caches and the full-title caches when BuildLibraryChoices
   * fetches module lists.
   */
  public boolean fUseAbbreviations;
  /**
   * Lazily built caches. A null field means the list has not been built yet, or that
   * InvalidateCachedModuleLists has cleared it.
   */
  TLibraryItemList<TLibraryItem> fCachedTextModuleAbbrvsList;
  TLibraryItemList<TLibraryItem> fCachedTextModuleTitlesList;
  TLibraryItemList<TLibraryItem> fCachedToolModuleAbbrvsList;
  TLibraryItemList<TLibraryItem> fCachedToolModuleTitlesList;
  /**
   * One cached list per helps type, kept in separate maps for abbreviations and for titles.
   */
  ConcurrentHashMap<java.lang.Integer,TLibraryItemList<TLibraryItem>> fCachedHelpsTypesModuleAbbrvsListMap;
  ConcurrentHashMap<java.lang.Integer,TLibraryItemList<TLibraryItem>> fCachedHelpsTypesModuleTitlesListMap;
  /**
   * Flat list of every bookmark in stored order. It is built once and is not cleared by
   * InvalidateCachedModuleLists.
   */
  TLibraryItemList<TBookmarkItem> fCachedBookmarksList;
  /**
   * Zero means not yet computed. onCreateView resets it so that each new view measures again.
   */
  int fNumRecentsDefault;
  /**
   * Dirty flags set by UpdateGlobalsAfterItemMove. onStop, DoDeleteModule and the DoSave methods
   * clear them.
   */
  public boolean fNeedToSaveTextSettings;
  public boolean fNeedToSaveToolSettings;
  /**
   * Position that DoDeleteModule removes from the visible adapter after the module is deleted.
   */
  int mListItemToRemove;
  /**
   * Name of the module DoDeleteModule acts on. It is cleared after the delete and by
   * ClearDeleteList.
   */
  String mDocNameToDelete;
  /**
   * Search counter. Each search takes a fresh value from incrementAndGet, and that value is handed
   * to the search task. onStop sets the counter to -1.
   */
  public AtomicInteger fSearchId;
  /**
   * Created on first use by AddOpenContent.
   */
  public ArrayList<String> mContentOpen;
  /**
   * Category code that UpdateGlobalsAfterItemMove switches on: 3 for text modules, 4 for
   * tool/helps modules, 5 for bookmarks and 1 for search results. Only 3 and 4 reorder any
   * globals.
   */
  public short fCategory;
  /**
   * Folder whose direct children are listed when bookmarks are shown below level 1.
   */
  public TBookmarkItem fCurrentBookmarkFolder;
  /**
   * Tint filters built in onCreateView. The adapter applies the "black" one to item icons and the
   * "grey" one to drag handles.
   */
  public android.graphics.PorterDuffColorFilter mColorFilterBlack;
  public android.graphics.PorterDuffColorFilter mColorFilterGrey;
  public boolean fIsNightMode;
  /**
   * Replaced each time a non-folder adapter is installed in fLibraryRecyclerView. OnStartDrag
   * always uses the most recent one.
   */
  public androidx.recyclerview.widget.ItemTouchHelper fItemTouchHelper;
  /**
   * Only collections and flags are set here. Every view field stays null until onCreateView runs.
   */
  public LibraryFragment() {
  mAdapterList = new ArrayList<LibraryFragment.LibraryAdapter>();
  mMainContentType = new ArrayList<java.lang.Integer>();
  fUseAbbreviations = true;
  fNeedToSaveTextSettings = false;
  fNeedToSaveToolSettings = false;
  fSearchId = new AtomicInteger(0);
  }
  @Override
  public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    android.view.View result;
    androidx.recyclerview.widget.DividerItemDecoration dividerItemDecoration;
    androidx.recyclerview.widget.LinearLayoutManager layoutManager2;
    
    // The layout is inflated with attachToRoot false because the returned view is attached by the
    // dialog machinery, not by this call.
    result = inflater.inflate(R.layout.library_fragment, container, false);
    
    // The theme is read once per view creation. Adapters later read fIsNightMode to decide title
    // colours.
    fIsNightMode = AccordanceApp.IsDarkTheme();
    this.fShowAllRecents = false;
    // Clearing the cached count forces GetNumRecentsDefault to measure again for the current
    // screen.
    fNumRecentsDefault = 0;
    
    // In dark theme both filters use the same very light gray, so icons and drag handles look
    // alike. In light theme the handles are dark gray and the icons black.
    if (fIsNightMode) {
      mColorFilterGrey = new android.graphics.PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(
        getActivity(), R.color.color_very_light_gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
    
      mColorFilterBlack = new android.graphics.PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(
        getActivity(), R.color.color_very_light_gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
    } else {
      mColorFilterGrey = new android.graphics.PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(
        getActivity(), R.color.color_dark_gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
      
      mColorFilterBlack = new android.graphics.PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(
        getActivity(), R.color.color_black), android.graphics.PorterDuff.Mode.SRC_ATOP);
    }
    
    fTitleView = result.<android.widget.TextView>findViewById(R.id.library_title);
    
    fBackBtn = result.<android.widget.ImageView>findViewById(R.id.library_back_button);
    
    // The back/close button is tinted with the theme's accent colour, not with either of the
    // fields above.
    fBackBtn.setColorFilter(new android.graphics.PorterDuffColorFilter(__Global.GetThemeAttrColor(getActivity(), R.attr.themeAccentColor), 
      android.graphics.PorterDuff.Mode.SRC_ATOP));

    // A click goes through handleFirstClick to OnBack.
    fBackBtn.setOnClickListener(new LibraryFragmentFirstClickListener(this));
    
    // TODO:  How do you set this for implicit dismissal as well?
    getDialog().setOnKeyListener(new LibraryFragmentKeyListener(this));
    
    // The watcher holds both the edit box and this fragment, so that text changes can act on the
    // fragment.
    fSearchBox = result.<SearchBox>findViewById(R.id.library_search_box);
    fSearchWatcher = new LibrarySearchTextWatcher();
    
    fSearchWatcher.myEditText = fSearchBox;
    fSearchWatcher.myLibraryFragment = this;
    
    fSearchBox.addTextChangedListener(fSearchWatcher);
    
    // When the box loses focus, handleFocusChange hides the soft keyboard.
    fSearchBox.setOnFocusChangeListener(new LibraryFragmentFocusListener(this));
    
    fLibraryScroller = result.<androidx.core.widget.NestedScrollView>findViewById(R.id.library_scroller);
    
    // One divider decoration instance is shared by all three recycler views.
    dividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(getActivity(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
    
    fRecentsRecyclerView = result.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.library_recents_recycler_view);
    
    fRecentsRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getActivity()));
    
    fRecentsRecyclerView.addItemDecoration(dividerItemDecoration);
    
    fLibraryFoldersRecyclerView = result.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.library_folders_recycler_view);
    
    fLibraryFoldersRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getActivity()));
    
    fLibraryFoldersRecyclerView.addItemDecoration(dividerItemDecoration);
    
    fLibraryRecyclerView = result.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.library_recycler_view);
    
    layoutManager2 = new androidx.recyclerview.widget.LinearLayoutManager(getActivity());
    fLibraryRecyclerView.setLayoutManager(layoutManager2);
    
    fLibraryRecyclerView.addItemDecoration(dividerItemDecoration);
    
    // Use this next line to disable auto-scrolling when dragging.
    androidx.core.view.ViewCompat.setNestedScrollingEnabled(fLibraryFoldersRecyclerView, false);
    // Only the root-screen lists, folders and recents, have nested scrolling turned off.
    // fLibraryRecyclerView keeps it.
    androidx.core.view.ViewCompat.setNestedScrollingEnabled(fRecentsRecyclerView, false);
    
    fRecentsContainer = result.<android.widget.LinearLayout>findViewById(R.id.library_recents_container);
    
    // Tapping "clear" runs handleSecondClick, which empties the stored recents and hides their
    // container.
    fBtnClearRecents = result.<android.widget.TextView>findViewById(R.id.library_clear_recents);
    fBtnClearRecents.setOnClickListener(new LibraryFragmentSecondClickListener(this));
    
    fRecentsContainer = result.<android.widget.LinearLayout>findViewById(R.id.library_recents_container);
    
    fBtnShowAllRecents = result.<android.widget.TextView>findViewById(R.id.library_show_all_recents);
    // Tapping "show all" runs handleThirdClick, which lifts the cap on how many recents are shown.
    fBtnShowAllRecents.setOnClickListener(new LibraryFragmentThirdClickListener(this));
    
    // The button appears only when the stored recents outnumber the rows that fit in about 35% of
    // the screen height, as computed by GetNumRecentsDefault.
    if (SettingsManager.GetInstance().GetNumberOfRecents() > GetNumRecentsDefault()) {
      fBtnShowAllRecents.setVisibility(android.view.View.VISIBLE);
    } else {
      fBtnShowAllRecents.setVisibility(android.view.View.GONE);
    }
    
    // Starts at the root with content type -2 and the title "Library". At level 0,
    // BuildLibraryChoices ignores the content type and builds the root choices.
    miLevel = 0;
    SetLibraryAdapter(false, -2, "Library");
    
    android.view.Window myWindow;
    myWindow = getDialog().getWindow();
    // Window features must be requested before the dialog's content view is set, so the request is
    // made while the view is still being built.
    myWindow.requestFeature(android.view.Window.FEATURE_NO_TITLE); //  Removes toolbar from dialog layout.
    
    android.view.WindowManager.LayoutParams myParams;
    myParams = myWindow.getAttributes();
    myParams.gravity = android.view.Gravity.CENTER_VERTICAL | android.view.Gravity.LEFT; // Centers dialog vertically at the left edge
    myWindow.setAttributes(myParams);

    // Keeps the soft keyboard closed when the dialog opens, even though the search box is on
    // screen.
    getDialog().getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    
    return result;
  }
  void handleFirstClick(android.view.View v) {
    OnBack();
  }
  /**
   * The back key is consumed on both its down and its up event, so OnBack runs once per press and
   * the dialog's own back handling never runs. Every other key returns false and gets default
   * handling.
   */
  boolean handleKey(android.content.DialogInterface dialog, int keyCode, android.view.KeyEvent theEvent) {
    
    if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
      if (theEvent.getAction() == android.view.KeyEvent.ACTION_DOWN) {
        OnBack();
      }
      
      return true;
    }
    
    return false;
    
  }
  void handleFocusChange(android.view.View v, boolean hasFocus) {
    if (!hasFocus) {
      aldaLia.__Global.HideKeyboard(getActivity(), getView());
    }
    
  }
  /**
   * Clears the stored recents, then rebuilds the recents adapter, which is now empty, before
   * hiding the container.
   */
  void handleSecondClick(android.view.View v) {
    SettingsManager.GetInstance().ClearRecents();
    SetRecentsAdapter();
    
    fRecentsContainer.setVisibility(android.view.View.GONE);
  }
  void handleThirdClick(android.view.View v) {
    // The flag must be set before SetRecentsAdapter, because BuildRecents reads it to decide
    // whether to cap the list.
    fShowAllRecents = true;
    SetRecentsAdapter();
    fBtnShowAllRecents.setVisibility(android.view.View.GONE);
  }
  @Override
  public void onStart() {
    super.onStart();
    
    // Set after super.onStart so that the full-screen size replaces the dialog's default window
    // size.
    getDialog().getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
  }
  
  @Override
  public void onStop() {
    // The counter is set to -1 when the dialog stops, and the current value is what each search
    // task was given as its id.
    fSearchId.set(-1);
    // Reorders made by dragging are kept only in memory until here. This writes any pending text
    // or tool order to disk before the dialog stops.
    if (fNeedToSaveTextSettings) {
      DoSaveTextSettings();
    }
    
    if (fNeedToSaveToolSettings) {
      DoSaveToolSettings();
    }
    
    super.onStop();
  }
  /**
   * Steps are checked in priority order. A non-empty search is cleared first, the root level
   * dismisses the dialog, and any deeper level steps back one. Example: at level 2 with no search,
   * miLevel becomes 1, and SetLibraryAdapter(true, ...) drops the adapter at index 2 and shows the
   * one stored at index 1 again.
   */
  public void OnBack() {
    aldaLia.__Global.HideKeyboard(getActivity(), getView());
    
    if (mSearchString != null && mSearchString.length() > 0) {
      // Clear search text first
      fSearchBox.setText("");
    } else if (miLevel == 0) {
      dismiss();
    } else {
      // miLevel must be lowered before SetLibraryAdapter runs, because its back branch reads
      // mAdapterList at the new level after removing the top entry.
      miLevel--;
      
      SetLibraryAdapter(
        true,
        mAdapterList.get(miLevel).miContentType,
        mAdapterList.get(miLevel).mBackString);
      // The recents block belongs only to the root screen, and only when at least one recent
      // exists.
      if (miLevel == 0 && SettingsManager.GetInstance().GetNumberOfRecents() > 0) {
        fRecentsContainer.setVisibility(android.view.View.VISIBLE);
      } else {
        
        fRecentsContainer.setVisibility(android.view.View.GONE);
      }
    }
    
   }
  /**
   * Smallest screen width in dp, taken from the current configuration.
   */
  int GetSmallestWidth() {
    int result;
    result = getResources().getConfiguration().smallestScreenWidthDp;

    return result;
  }
  /**
   * Builds the text-module list on first use from the kind-0 name list, then returns the cached
   * object. A null name list leaves an empty cached list, which stays until
   * InvalidateCachedModuleLists clears it.
   */
  public TLibraryItemList GetTextModuleList(boolean useAbbrv) {
    TLibraryItemList result;
    java.util.ArrayList<String> myTitleList;
    
    if (useAbbrv) {
      if (fCachedTextModuleAbbrvsList == null) {
        fCachedTextModuleAbbrvsList = new TLibraryItemList<>();
        myTitleList = galveFen.__Global.GetTextOrToolNamesList(0, -1, -1, true);
        if (myTitleList != null) {
          for (String s : myTitleList) {
            fCachedTextModuleAbbrvsList.add(new TLibraryItem(s));
          }
        }
      }
      
      result = fCachedTextModuleAbbrvsList;
    } else {
      if (fCachedTextModuleTitlesList == null) {
        fCachedTextModuleTitlesList = new TLibraryItemList<>();
        myTitleList = galveFen.__Global.GetTextOrToolNamesList(0, -1, -1, false);
        if (myTitleList != null) {
          for (String s : myTitleList) {
            fCachedTextModuleTitlesList.add(new TLibraryItem(s));
          }
        }
      }
      
      result = fCachedTextModuleTitlesList;
    }
    
    return result;
  }
  /**
   * Same lazy caching as GetTextModuleList, but it asks for the kind-1 (tool) name list.
   */
  public TLibraryItemList GetToolModuleList(boolean useAbbrv) {
    TLibraryItemList result;
    java.util.ArrayList<String> myTitleList;
    
    if (useAbbrv) {
      if (fCachedToolModuleAbbrvsList == null) {
        fCachedToolModuleAbbrvsList = new TLibraryItemList<>();
        myTitleList = galveFen.__Global.GetTextOrToolNamesList(1, -1, -1, true);
        if (myTitleList != null) {
          for (String s : myTitleList) {
            fCachedToolModuleAbbrvsList.add(new TLibraryItem(s));
          }
        }
      }
      
      result = fCachedToolModuleAbbrvsList;
    } else {
      if (fCachedToolModuleTitlesList == null) {
        fCachedToolModuleTitlesList = new TLibraryItemList<>();
        myTitleList = galveFen.__Global.GetTextOrToolNamesList(1, -1, -1, false);
        if (myTitleList != null) {
          for (String s : myTitleList) {
            fCachedToolModuleTitlesList.add(new TLibraryItem(s));
          }
        }
      }
      
      result = fCachedToolModuleTitlesList;
    }
    
    return result;
  }
  /**
   * Keeps one cached list per helps type. A type is loaded the first time it is requested and
   * stays until InvalidateCachedModuleLists drops the whole map.
   */
  public TLibraryItemList GetHelpsTypeModuleList(int helpsType, boolean useAbbrv) {
    java.util.ArrayList<String> myTitleList;
    TLibraryItemList<TLibraryItem> myList;
    
    if (useAbbrv) {
      if (fCachedHelpsTypesModuleAbbrvsListMap == null) {
        fCachedHelpsTypesModuleAbbrvsListMap = new ConcurrentHashMap<Integer, TLibraryItemList<TLibraryItem>>();
      }
      
      if (!fCachedHelpsTypesModuleAbbrvsListMap.containsKey(helpsType)) {
        myList = new TLibraryItemList<>();
        myTitleList = galveFen.__Global.GetTextOrToolNamesList(1, helpsType, -1, true);
        if (myTitleList != null) {
          for (String s : myTitleList) {
            myList.add(new TLibraryItem(s));
          }
        }
        
        // Even an empty list is stored, so a helps type with no modules is not looked up again.
        fCachedHelpsTypesModuleAbbrvsListMap.put(helpsType, myList);
        
      }
      
      return fCachedHelpsTypesModuleAbbrvsListMap.get(helpsType);
    } else {
      if (fCachedHelpsTypesModuleTitlesListMap == null) {
        fCachedHelpsTypesModuleTitlesListMap = new ConcurrentHashMap<Integer, TLibraryItemList<TLibraryItem>>();
      }
      
      if (!fCachedHelpsTypesModuleTitlesListMap.containsKey(helpsType)) {
        myList = new TLibraryItemList<>();
        myTitleList = galveFen.__Global.GetTextOrToolNamesList(1, helpsType, -1, false);
        if (myTitleList != null) {
          for (String s : myTitleList) {
            myList.add(new TLibraryItem(s));
          }
        }
        
        fCachedHelpsTypesModuleTitlesListMap.put(helpsType, myList);
        
      }
      
      return fCachedHelpsTypesModuleTitlesListMap.get(helpsType);
    }
  }
  /**
   * Builds the flat bookmark list once by reading each dictionary in gBookmarks. The list keeps
   * stored order and each item's level, and that is what GetBookmarksAtRoot and
   * GetBookmarksInFolder use to rebuild the tree.
   */
  public TLibraryItemList GetAllBookmarks() {
    TLibraryItemList result;
    int i;
    TObject myObject;
    TDictionary myDict;
    String myItemTitle = null;
    int myItemType = 0;
    int myItemLevel = 0;
    int myFolderIsOpen = 0;
    String myTextSnippet = null;
    int myScreenPos = 0;
    int myModuleType = 0;
    int myContentType;
    TBookmarkItem myTitleItem;
    VarParameter<String> stringParam;
    VarParameter<Integer> numberParam;
    
    if (fCachedBookmarksList == null) {
      fCachedBookmarksList = new TLibraryItemList<TBookmarkItem>();
      // gBookmarks is walked with 1-based indexes, from 1 up to and including NumObjects.
      for (i = 1; i<= torreVo.__Global.gBookmarks.NumObjects(); i++) {
        myObject = torreVo.__Global.gBookmarks.ObjectAtIndex(i);
        myDict = myObject instanceof TDictionary ? (TDictionary) myObject : null;
        
        // Each VarParameter starts with the local's current value, and whatever the lookup leaves
        // in it is copied back.
        stringParam = new VarParameter<>(myItemTitle);
        lanroRo.__Global.GetDictionaryStringOK(myDict, "com.oaktree.Accordance.bookmarkModuleName", stringParam);
        myItemTitle = stringParam.Value;
        
        numberParam = new VarParameter<>(myItemType);
        lanroRo.__Global.GetDictionaryNumberOK(myDict, "com.oaktree.Accordance.bookmarkItemType", numberParam);
        myItemType = numberParam.Value;
        
        numberParam = new VarParameter<>(myItemLevel);
        lanroRo.__Global.GetDictionaryNumberOK(myDict, "com.oaktree.Accordance.bookmarkItemLevel", numberParam);
        myItemLevel = numberParam.Value;
        
        numberParam = new VarParameter<>(myFolderIsOpen);
        lanroRo.__Global.GetDictionaryNumberOK(myDict, "com.oaktree.Accordance.bookmarkFolderIsOpen", numberParam);
        myFolderIsOpen = numberParam.Value;
        
        stringParam = new VarParameter<>(myTextSnippet);
        lanroRo.__Global.GetDictionaryStringOK(myDict, "com.oaktree.Accordance.bookmarkTextSnippet", stringParam);
        myTextSnippet = stringParam.Value;
        
        numberParam = new VarParameter<>(myScreenPos);
        lanroRo.__Global.GetDictionaryNumberOK(myDict, "com.oaktree.Accordance.bookmarkIndex", numberParam);
        myScreenPos = numberParam.Value;
        
        numberParam = new VarParameter<>(myModuleType);
        lanroRo.__Global.GetDictionaryNumberOK(myDict, "com.oaktree.Accordance.bookmarkModuleType", numberParam);
        myModuleType = numberParam.Value;
        
        // Bookmark module type 1 becomes content type 0 and type 2 becomes content type 1. Any
        // other value also becomes 0.
        switch (myModuleType) {
          case 1: {
            myContentType = 0;
            break;
          }
          case 2: {
            myContentType = 1;
            break;
          }
          default: myContentType = 0;
        }
        
        // Item type 1 and item type 2 become the two boolean flags passed to TBookmarkItem. Every
        // other item type leaves both flags false.
        myTitleItem = new TBookmarkItem(myItemTitle, myTextSnippet, myScreenPos, myItemLevel, (myItemType == 1), (myItemType == 2), myContentType);
        fCachedBookmarksList.add(myTitleItem);
      }
      
    }
    
    result = fCachedBookmarksList;
    return result;
  }
  /**
   * Returns a new list holding only the bookmarks at level 0, in stored order.
   */
  public TLibraryItemList GetBookmarksAtRoot() {
    TLibraryItemList result;
    TLibraryItemList myAllBookmarksAtRootList;
    TBookmarkItem myBookmarkItem;
    
    myAllBookmarksAtRootList = GetAllBookmarks();
    
    result = new TLibraryItemList<>();
    for (Object listItem : myAllBookmarksAtRootList) {
      TLibraryItem item = (TLibraryItem) listItem;
      myBookmarkItem = item instanceof TBookmarkItem?(TBookmarkItem)item:null;
      if (myBookmarkItem.GetItemLevel() == 0) {
        result.add(item);
      }
      
    }
    
    return result;
  }
  /**
   * Scans the flat list until it finds theFolder, then collects only its direct children, skipping
   * anything deeper, and stops at the first item at the folder's level or above. Example: A(0,
   * folder), B(1), C(1, folder), D(2), E(1), F(0). For A this gives B, C and E, and the scan ends
   * at F.
   */
  public TLibraryItemList GetBookmarksInFolder(TBookmarkItem theFolder) {
    TLibraryItemList result;
    TLibraryItemList myAllBookmarksList;
    int i;
    TBookmarkItem myBookmarkItem;
    boolean foundFolder;
    
    myAllBookmarksList = GetAllBookmarks();
    result = new TLibraryItemList<>();
    foundFolder = false;
    
    for (i = 0; i < myAllBookmarksList.size(); i++) {
      myBookmarkItem = myAllBookmarksList.get(i) instanceof TBookmarkItem?(TBookmarkItem)myAllBookmarksList.get(i):null;
      if (!foundFolder) {
        if (myBookmarkItem.equals(theFolder)) {
          foundFolder = true;
        }
        
      } else {
        // Skip items nested in subfolders; stop at a title at or above the level of the original folder
        if (myBookmarkItem.GetItemLevel() == theFolder.GetItemLevel() + 1) {
          result.add(myBookmarkItem);
        } else if (myBookmarkItem.GetItemLevel() <= theFolder.GetItemLevel()) {
          break;
        }
        
      }
      
    }
    
    return result;
  }
  /**
   * Drops every text, tool and helps list so the next request rebuilds it from the globals. The
   * bookmark cache is left alone.
   */
  public void InvalidateCachedModuleLists() {
    fCachedTextModuleAbbrvsList = null;
    fCachedTextModuleTitlesList = null;
    fCachedToolModuleAbbrvsList = null;
    fCachedToolModuleTitlesList = null;
    
    fCachedHelpsTypesModuleAbbrvsListMap = null;
    fCachedHelpsTypesModuleTitlesListMap = null;
    
  }
  /**
   * Number of list rows that fit in 35% of the screen height, cached after the first nonzero
   * result. Example: a 2000 px screen and a 100 px row give (int)(2000*0.35)/100 = 7. A result of
   * 0 is not cached, so it is computed again on every call.
   */
  public int GetNumRecentsDefault() {
    int result;
    android.content.Context theContext;
    int myRowHeight;
    
    result = 0;
    if (fNumRecentsDefault > 0) {
      result = fNumRecentsDefault;
    } else {
      theContext = getActivity();
      
      // Row height is the item image height plus its vertical margin on both sides.
      myRowHeight = (int)(
        theContext.getResources().getDimension(R.dimen.library_item_image_height) + 
          (2 * theContext.getResources().getDimension(R.dimen.library_item_image_margin_vertical)));
      
      result = (int)(lanroRo.__Global.GetScreenHeightPx() * 0.35) / myRowHeight;
      
      fNumRecentsDefault = result;
    }
    
    return result;
  }
  /**
   * The list is created on the first call.
   */
  public void AddOpenContent(String sDocName) {
    if (mContentOpen == null) {
      mContentOpen = new ArrayList<String>();
    }
    
    mContentOpen.add(sDocName);
    
  }
  /**
   * Opens the chosen module: it saves the current places, takes the name from recents or from
   * GetDocName, records it as recent and hands it to the activity. The dialog is dismissed even
   * when there is no activity or no name.
   */
  void RunGoto(int position, boolean isFromRecents) {
    String sDocName;
    AccordActivity myAccordActivity;
    SettingsManager mySettingsManager;
    VarParameter<String> docNameParam;
    
    aldaLia.__Global.HideKeyboard(getActivity(), getView());
    
    sDocName = null;
    mySettingsManager = SettingsManager.GetInstance();
    
    myAccordActivity = AccordanceApp.GetAccordActivity();
    if (myAccordActivity != null) {
      myAccordActivity.CheckSaveMyPlaces();
      
      if (isFromRecents) {
        docNameParam = new VarParameter<>(sDocName);
        mySettingsManager.GetModuleFromRecentsList(position, docNameParam);
        sDocName = docNameParam.Value;
      } else {
        sDocName = GetDocName(position);
      }
      
      // A null name, for example an unmatched content type in GetDocName, skips both the recents
      // update and the navigation.
      if (!(Remobjects.Elements.System.__Global.op_Equality(sDocName, null))) {
        mySettingsManager.AddModuleToRecentsList(sDocName);
        
        myAccordActivity.RunLibrarySelection(sDocName);
      }
      
    }
    
    dismiss();
    
  }
  /**
   * Records the bookmark's module as recent, then asks the activity to open that module at the
   * bookmark's index with the bookmark's content type.
   */
  void GotoBookmark(TBookmarkItem theBookmarkItem) {
    SettingsManager.GetInstance().AddModuleToRecentsList(theBookmarkItem.GetModuleName());
    AccordanceApp.GetAccordActivity().GotoBookmark(theBookmarkItem.GetModuleName(), theBookmarkItem.GetContentType(), theBookmarkItem.GetBookmarkIndex());
    dismiss();
  }
  
  /**
   * Turns a list position into a module name. During a search it reads the item on screen.
   * Otherwise it uses the type of the top-level category: helps types 0–4, recents (-3) or texts
   * (-4). Any other type returns null.
   */
  String GetDocName(int position) {
    String result;
    java.lang.Integer mainContentType;
    int iMainContentType;
    SettingsManager mySettingsManager;
    VarParameter<String> docNameParam;
    
    result = null;
    
    if (
      !Remobjects.Elements.System.__Global.op_Equality(mSearchString, null)) {
      
      // In search mode the position refers to the search adapter in fLibraryRecyclerView, not to
      // an entry in mAdapterList.
      result = ((LibraryAdapter)fLibraryRecyclerView.getAdapter()).fItems.get(position).GetModuleName();
    } else {
      
      mainContentType = mMainContentType.get(mAdapterList.get(0).miLastSelection);
      iMainContentType = mainContentType != null ? mainContentType.intValue() : 0;
      switch (iMainContentType) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4: {
          // {Get Helps library offset}
          result = galveFen.__Global.GetTextOrToolName(
            1, iMainContentType, position, -1);
          break;
        }
        
        case -3: { // {Category_3_Recents = -3}
          mySettingsManager = SettingsManager.GetInstance();
          docNameParam = new VarParameter<>(result);
          mySettingsManager.GetModuleFromRecentsList(position, docNameParam);
          result = docNameParam.Value;
          break;
        }
        
        case -4: {
          result = galveFen.__Global.GetTextOrToolName(
            0, -1, position, -1);
          break;
        }
      }
    }
    
    return result;
  }
  /**
   * Returns the recent modules, capped at GetNumRecentsDefault unless fShowAllRecents is set.
   * Example: 12 recents with a default of 7 give 7 rows. Indexes where the lookup reports false
   * are skipped, so the list can be shorter than the count.
   */
  TLibraryItemList<TLibraryItem> BuildRecents() { // Recents
    TLibraryItemList<TLibraryItem> result;
    SettingsManager mySettingsManager;
    int numRecentsToShow;
    int numRecents;
    String sName = null;
    int i;
    VarParameter<String> nameParam;
    boolean found;
    
    result = new TLibraryItemList<TLibraryItem>();
    mySettingsManager = SettingsManager.GetInstance();
    
    numRecents = mySettingsManager.GetNumberOfRecents();
    numRecentsToShow = numRecents;
    if (!fShowAllRecents && GetNumRecentsDefault() < numRecents) {
      numRecentsToShow = GetNumRecentsDefault();
    }
    
    for (i = 0; i < numRecentsToShow; i++) {
      
      nameParam = new VarParameter<>(sName);
      found = mySettingsManager.GetModuleFromRecentsList(i, nameParam);
      sName = nameParam.Value;
      
      if (found) {
        result.add(new TLibraryItem(sName));
      }
    }
    
    return result;
  }
  /**
   * Level 0 hands off to LibraryChoicesBuilder for the root categories. Deeper levels pick a
   * cached list by content type and set fCategory, which later tells UpdateGlobalsAfterItemMove
   * which globals a drag must reorder.
   */
  TLibraryItemList BuildLibraryChoices(int iLevel, int iContentType, @ValueTypeParameter VarParameter<Boolean> bIsFolder) {
    LibraryChoicesBuilder locals = new LibraryChoicesBuilder();
    locals.fragment = this;
    
    if (iLevel == 0) {
      locals.buildLibraryChoices();
    } else {
      switch (iContentType) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4: {
          // Helps-type lists get category 4, which makes a drag reorder gHelps and its parallel
          // arrays.
          fCategory = (short) 4;
          locals.libraryItemList = GetHelpsTypeModuleList(iContentType, fUseAbbreviations);
          break;
        }
        
        case -4: {
          fCategory = (short) 3;
          locals.libraryItemList = GetTextModuleList(fUseAbbreviations);
          break;
        }
        
        // The bookmark branch tests the miLevel field, not the iLevel parameter. At level 1 it
        // shows root bookmarks, and deeper it shows the children of fCurrentBookmarkFolder.
        case -5: { // {BOOKMARKS}
          fCategory = (short) 5;
          if (miLevel == 1) {
            locals.libraryItemList = GetBookmarksAtRoot();
          } else {
            locals.libraryItemList = GetBookmarksInFolder(fCurrentBookmarkFolder);
          }
          
          break;
        }
        
        // Unknown content types give an empty list and leave fCategory at its previous value.
        default: {
          locals.libraryItemList = new TLibraryItemList<>();
          break;
        }
      }
    }
    
    return locals.libraryItemList;
  }
  /**
   * Central view switch. It plays the back-button morph, sets the title and search hint, then
   * either starts a search or shows the adapter for miLevel. Callers must adjust miLevel first:
   * raise it for a forward step, lower it for a back step.
   */
  public void SetLibraryAdapter(boolean fromBackBtn, int iContentType, String myBackString) {
    LibraryAdapter myAdapter = new LibraryAdapter(getActivity(), this, this);
    
    /**
     * Start backbutton animation
      **/
    if (miLevel == 0 && miPrevLevel == 1) {
      fBackBtn.setImageResource(
        R.drawable.back_arrow_to_close);
      
      if (fBackBtn.getDrawable() instanceof androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat) {
        ((androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat)fBackBtn.getDrawable()).start();
      } else if (fBackBtn.getDrawable() instanceof android.graphics.drawable.AnimatedVectorDrawable) {
        ((android.graphics.drawable.AnimatedVectorDrawable)fBackBtn.getDrawable()).start();
      }
      
    } else if (miLevel == 1 && miPrevLevel == 0) {
      fBackBtn.setImageResource(R.drawable.close_to_back_arrow);
      if (fBackBtn.getDrawable() instanceof androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat) {
        ((androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat)fBackBtn.getDrawable()).start();
      } else if (fBackBtn.getDrawable() instanceof android.graphics.drawable.AnimatedVectorDrawable) {
        ((android.graphics.drawable.AnimatedVectorDrawable)fBackBtn.getDrawable()).start();
      }
      
    }
    
    // Recorded before the rest of the method runs so that the next call can detect a 0↔1
    // transition.
    miPrevLevel = miLevel;
    
    // A null or empty back string falls back to "Library". The title gets a leading space, for
    // example " Texts".
    if (Remobjects.Elements.System.__Global.op_Equality(myBackString, null) || myBackString.isEmpty()) {
      myBackString = "Library";
    }
    
    if (!Remobjects.Elements.System.__Global.op_Equality(myBackString, null)) {
      myAdapter.mBackString = Remobjects.Elements.System.__Global.op_Addition(" ", myBackString);
    }
    
    fTitleView.setText(myAdapter.mBackString);
    if (Remobjects.Elements.System.__Global.op_Equality(myBackString, null) || myBackString.isEmpty()) {
      myBackString = "library";
    }
    
    // The hint becomes "Search Library" at the root and "Search <name>" elsewhere. A back string
    // of "search" leaves the existing hint unchanged.
    if (myBackString.equalsIgnoreCase("library")) {
      fSearchBox.setHint("Search Library");
    } else if (!myBackString.equalsIgnoreCase("search")) {
      fSearchBox.setHint(Remobjects.Elements.System.__Global.op_Addition("Search ", myBackString));
    } 
    
    /**
     * Set other adapter elements to reflect new status
      **/
    if (mSearchString != null && mSearchString.length() > 0) {
      
      fCategory = (short) 1;
      
      fRecentsContainer.setVisibility(android.view.View.GONE);
      fLibraryScroller.setVisibility(android.view.View.GONE);
      fLibraryRecyclerView.setVisibility(android.view.View.VISIBLE);
      
      myAdapter.mIsFolder = false;
      myAdapter.fIsRecents = false;
      myAdapter.miContentType = iContentType;
      fShowAllRecents = false;
      
      int searchId = fSearchId.incrementAndGet();
      
      RunSearch(searchId, mSearchString, iContentType, myAdapter);
    } else {
      // Set up adapter
      
      if (fromBackBtn) {
        
        mAdapterList.remove(mAdapterList.size() - 1);
        myAdapter = mAdapterList.get(miLevel);
        
        if (miLevel == 0) {
          fLibraryScroller.setVisibility(android.view.View.VISIBLE);
          fLibraryRecyclerView.setVisibility(android.view.View.GONE);
          if (SettingsManager.GetInstance().GetNumberOfRecents() > 0) {
            fRecentsContainer.setVisibility(android.view.View.VISIBLE);
            fShowAllRecents = false;
            if (SettingsManager.GetInstance().GetNumberOfRecents() > GetNumRecentsDefault()) {
              fBtnShowAllRecents.setVisibility(android.view.View.VISIBLE);
            } else {
              fBtnShowAllRecents.setVisibility(android.view.View.GONE);
            }
            
            SetRecentsAdapter();
          }
          
        }
        
      } else { // GoForward
        
        // At the root the adapter is marked as a folder list, so it goes into
        // fLibraryFoldersRecyclerView. The recents block is rebuilt as well, and SetRecentsAdapter
        // hides it again if it is empty.
        if (miLevel == 0) {
          
          myAdapter.mIsFolder = true;
          fLibraryScroller.setVisibility(android.view.View.VISIBLE);
          fLibraryRecyclerView.setVisibility(android.view.View.GONE);
          if (SettingsManager.GetInstance().GetNumberOfRecents() > 0) {
            fRecentsContainer.setVisibility(android.view.View.VISIBLE);
            fShowAllRecents = false;
            if (SettingsManager.GetInstance().GetNumberOfRecents() > GetNumRecentsDefault()) {
              fBtnShowAllRecents.setVisibility(android.view.View.VISIBLE);
            } else {
              fBtnShowAllRecents.setVisibility(android.view.View.GONE);
            }
            
          }
          
          SetRecentsAdapter();
          
        } else {
          fShowAllRecents = false;
          fRecentsContainer.setVisibility(android.view.View.GONE);
          fLibraryScroller.setVisibility(android.view.View.GONE);
          fLibraryRecyclerView.setVisibility(android.view.View.VISIBLE);
        }
        
        /**
         * Build another row of choices
          **/
        
        myAdapter.miContentType = iContentType;
        
        {
          // BuildLibraryChoices returns the flag through a VarParameter, which is copied back into
          // the adapter.
          VarParameter<Boolean> bIsFolderParam = new VarParameter<>(myAdapter.mIsFolder);
          
          TLibraryItemList items = BuildLibraryChoices(miLevel, iContentType, bIsFolderParam);
          myAdapter.mIsFolder = bIsFolderParam.Value;
          myAdapter.fItems = items;
        }
        
        // Pushing keeps the index in mAdapterList equal to miLevel. On the first call miLevel is 0
        // and the list is empty, so the root adapter lands at index 0.
        mAdapterList.add(myAdapter);
        
      }
      
      // Folder adapters go into the folders list, which is scrolled to the top. Other adapters go
      // into the main list, together with a new ItemTouchHelper that supports dragging.
      if (myAdapter.mIsFolder) {
        fLibraryFoldersRecyclerView.setAdapter(myAdapter);
        
        fLibraryScroller.scrollTo(0, 0);
        
      } else {
        
        fLibraryRecyclerView.setAdapter(myAdapter);

        androidx.recyclerview.widget.ItemTouchHelper.Callback callback =
          new LibraryItemTouchHelper(myAdapter);
        
        fItemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(callback);
        fItemTouchHelper.attachToRecyclerView(fLibraryRecyclerView);
        
      }
      
    }
    
  }
  /**
   * Builds a fresh recents adapter with content type -3, the value GetDocName treats as recents,
   * and passes a null drag listener. It only ever hides the container when the list is empty.
   * Callers are the ones that make it visible.
   */
  public void SetRecentsAdapter() {
    LibraryAdapter recentsAdapter;
    
    recentsAdapter = new LibraryAdapter(getActivity(), this, null);
    
    recentsAdapter.mIsFolder = false;
    recentsAdapter.fIsRecents = true;
    recentsAdapter.miContentType = -3;
    recentsAdapter.fItems = BuildRecents();
    
    fRecentsRecyclerView.setAdapter(recentsAdapter);
    if (recentsAdapter.fItems == null || recentsAdapter.fItems.isEmpty()) {
      fRecentsContainer.setVisibility(android.view.View.GONE);
    }
    
  }
  /**
   * Deletes the module named in mDocNameToDelete. Its content type (0 text, 1 tool) picks which
   * lookup and delete routine runs. Afterwards the row is removed from the visible list and the
   * name caches are cleared.
   */
  public void DoDeleteModule() {
    String pathName;
    
    int iContentType;
    
    int docNumber;
    boolean cancelled;
    
    {
      VarParameter<Integer> iContentTypeParam = new VarParameter<>(0);
      VarParameter<Integer> iHelpsTypeParam = new VarParameter<>(0);
      VarParameter<Integer> iOffsetParam = new VarParameter<>(0);
      
      galveFen.__Global.GetTextOrToolTypeAndOffset(
        mDocNameToDelete, iContentTypeParam, iHelpsTypeParam, iOffsetParam);
      
      iContentType = iContentTypeParam.Value;
    }
    
    if (iContentType == 0) {
      {
        VarParameter<Integer> docNumberParam = new VarParameter<>(0);
        VarParameter<String> pathNameParam = new VarParameter<>(null);
        VarParameter<Boolean> cancelledParam = new VarParameter<>(false);
        
        // Resolves the module's 1-based document number and its path. If the user cancels, nothing
        // is deleted.
        jalviVik.__Global.GetModulePathName(
          (short) 1, mDocNameToDelete, 
          docNumberParam, pathNameParam, cancelledParam);
        
        docNumber = docNumberParam.Value;
        pathName = pathNameParam.Value;
        cancelled = cancelledParam.Value;
      }
      
      if (!cancelled) {
        // docNumber is 1-based, hence the -1 when indexing gVersionInfo.
        if (p030Settings.__Global.gVersionInfo.get(docNumber - 1).fVDocClass == 10) { // Modules of this class are deleted by removing their parent folder
          String sParentFolder = zalviVan.__Global.GetParentFolder(pathName);
          
          if (!Remobjects.Elements.System.__Global.op_Equality(sParentFolder, null)) {
            pathName = sParentFolder;
          }
        }
        
        // Any unsaved drag order is written first, while the global arrays still include the
        // module being deleted.
        if (fNeedToSaveTextSettings) {
          // Save text module order to disk
          DoSaveTextSettings();
        }
        
        p030Settings.__Global.DeleteTextModule(docNumber, pathName);
        SettingsManager.GetInstance().RemoveModuleFromRecentsList(mDocNameToDelete);
        
        SetRecentsAdapter();
      }
      
    } else if (iContentType == 1) { // TODO:  ADD SUPPORT FOR ALL HELPS TYPES, INCLUDING MAPS, CHARTS ETC
      {
        VarParameter<Integer> docNumberParam = new VarParameter<>(0);
        VarParameter<String> pathNameParam = new VarParameter<>(null);
        VarParameter<Boolean> cancelledParam = new VarParameter<>(false);
        
        jalviVik.__Global.GetModulePathName(
          (short) 2, mDocNameToDelete, 
          docNumberParam, pathNameParam, cancelledParam);
        docNumber = docNumberParam.Value;
        pathName = pathNameParam.Value;
        cancelled = cancelledParam.Value;
      }
      
      if (!cancelled) {
        // Same parent-folder rule as for text modules, but for tool modules of doc class 11.
        if (p030Settings.__Global.gHelpsInfo.get(docNumber - 1).fVDocClass == 11) { // Modules of this class are deleted by removing their parent folder
          String sParentFolder = zalviVan.__Global.GetParentFolder(pathName);
          
          if (!Remobjects.Elements.System.__Global.op_Equality(sParentFolder, null)) {
            pathName = sParentFolder;
          }
        }
        
        if (fNeedToSaveToolSettings) {
          // Save tool module order to disk
          DoSaveToolSettings();
        }
        
        p030Settings.__Global.DeleteToolModule(docNumber, pathName);
        SettingsManager.GetInstance().RemoveModuleFromRecentsList(mDocNameToDelete);
        
        SetRecentsAdapter();
      }
      
    }
    
    // During a search the row is removed from the search adapter. Otherwise it is removed from the
    // adapter for the current level.
    if (!Remobjects.Elements.System.__Global.op_Equality(mSearchString, null)) {
      ((LibraryAdapter)fLibraryRecyclerView.getAdapter()).fItems.remove(mListItemToRemove);
      ((LibraryAdapter)(fLibraryRecyclerView.getAdapter())).notifyDataSetChanged();
    } else {
      
      mAdapterList.get(miLevel).fItems.remove(mListItemToRemove);
      mAdapterList.get(miLevel).notifyDataSetChanged();
      
      // If the current level is now empty, the dialog steps back one level. The null back string
      // makes the title fall back to "Library".
      if (mAdapterList.get(miLevel).getItemCount() == 0) {
        miLevel--;
        SetLibraryAdapter(true, mAdapterList.get(miLevel).miContentType, null);
      }
      
    }
    
    mDocNameToDelete = null;
    
    // The module name lists still contain the deleted module, so they are cleared and rebuilt on
    // next use.
    InvalidateCachedModuleLists();
    
  }
  
  /**
   * Packs the query, content type, fragment, adapter and search id into a LibrarySearchTask and
   * posts it to the disk IO thread, so the search never runs on the UI thread.
   */
  public void RunSearch(int searchId, String search, int contentType, LibraryAdapter theAdapter) {
    LibrarySearchTask locals = new LibrarySearchTask();
    locals.search = search;
    locals.contentType = contentType;
    locals.fragment = this;
    locals.searchId = searchId;
    locals.theAdapter = theAdapter;
    
    // The search runs on the disk IO thread
    aldaLia.__Global.RunOnDiskIOThread(
      new LibrarySearchRunnable(locals));
  
  }
  public void ClearDeleteList() {
    mDocNameToDelete = null;
  }
  /**
   * Mirrors a drag in the global arrays. For texts (category 3) the list position equals the
   * global index, so the same from/to pair moves the entry in gVersions, gVersionInfo and
   * gVersionFolders. Tools (category 4) need their global offsets worked out from neighbouring
   * items first.
   */
  public void UpdateGlobalsAfterItemMove(short category, TLibraryItemList updatedTitlesList, int fromPos, int toPos) {
    byte[] tempTitle;
    VersionTypeRec tempVInfoItem;
    FolderRec tempFolderItem;
    
    switch (category) {
      case 3: {
        tempTitle = p001Global.__Global.gVersions.remove(fromPos);
        p001Global.__Global.gVersions.add(toPos, tempTitle);
        
        tempVInfoItem = p030Settings.__Global.gVersionInfo.remove(fromPos);
        p030Settings.__Global.gVersionInfo.add(toPos, tempVInfoItem);
        
        tempFolderItem = p030Settings.__Global.gVersionFolders.remove(fromPos);
        p030Settings.__Global.gVersionFolders.add(toPos, tempFolderItem);
        
        fNeedToSaveTextSettings = true;
        
        break;
      }
      case 4: {
        // Extract tool module info to save in appropriate desktop order globals
        VarParameter<Integer> toolContentType$ByRef = new VarParameter<>(0);
        VarParameter<Integer> toolHelpsType$ByRef = new VarParameter<>(0);
        VarParameter<Integer> toolFromOffset$ByRef = new VarParameter<>(0);
        VarParameter<Integer> toolToOffset$ByRef = new VarParameter<>(0);
        int toolFromOffset;
        int toolToOffset;
        
        // The moved item already sits at toPos in updatedTitlesList, so its name gives its current
        // global offset in gHelps.
        galveFen.__Global.GetTextOrToolTypeAndOffset(
          ((TLibraryItem) updatedTitlesList.get(toPos)).GetModuleName(), toolContentType$ByRef, toolHelpsType$ByRef,
          toolFromOffset$ByRef);
        toolFromOffset = toolFromOffset$ByRef.Value;
        
        // Find what position in the array (gHelps, gVersionInfo etc.) that the module will need to be moved to.
        if (toPos > 0) {
          
          galveFen.__Global.GetTextOrToolTypeAndOffset(
            ((TLibraryItem) updatedTitlesList.get(toPos - 1)).GetModuleName(), toolContentType$ByRef, toolHelpsType$ByRef,
            toolToOffset$ByRef);
          
          // Inserting after
          toolToOffset = toolToOffset$ByRef.Value + 1;
          if (toolFromOffset < toolToOffset) {
            // The source is removed first, so entries after it shift down by one
            toolToOffset--;
          }
        } else {
          
          // When the item is dropped at the top, the target comes from the item now below it, at
          // toPos + 1.
          galveFen.__Global.GetTextOrToolTypeAndOffset(
            ((TLibraryItem) updatedTitlesList.get(toPos + 1)).GetModuleName(), toolContentType$ByRef, toolHelpsType$ByRef,
            toolToOffset$ByRef);
          
          toolToOffset = toolToOffset$ByRef.Value;
          if (toolToOffset > 0) {
            // Inserting before
            toolToOffset--;
          }
          
        }
        
        // All three parallel arrays must move together so that title, info and folder stay aligned
        // at each index.
        tempTitle = p001Global.__Global.gHelps.remove(toolFromOffset);
        tempVInfoItem = p030Settings.__Global.gHelpsInfo.remove(toolFromOffset);
        tempFolderItem = p030Settings.__Global.gToolFolders.remove(toolFromOffset);
        
        // A target past the end after the removal becomes an append.
        if (toolToOffset < p001Global.__Global.gHelps.size()) {
          p001Global.__Global.gHelps.add(toolToOffset, tempTitle);
          p030Settings.__Global.gHelpsInfo.add(toolToOffset, tempVInfoItem);
          p030Settings.__Global.gToolFolders.add(toolToOffset, tempFolderItem);
        } else {
          p001Global.__Global.gHelps.add(tempTitle);
          p030Settings.__Global.gHelpsInfo.add(tempVInfoItem);
          p030Settings.__Global.gToolFolders.add(tempFolderItem);
        }
        
        fNeedToSaveToolSettings = true;
        
        break;
      }
      // Categories 1 (search) and 5 (bookmarks) change no globals, so reordering them has no
      // lasting effect.
      default: {
        break;
      }
    }
    
  }
  public void DoSaveTextSettings() {
    // Writes the current order of the text-module globals and clears the pending flag.
    p030Settings.__Global.SaveTextModuleReorder();
    
    fNeedToSaveTextSettings = false;
  }
  public void DoSaveToolSettings() {
    // Writes the current order of the tool-module globals and clears the pending flag.
    p030Settings.__Global.SaveToolModuleReorder();
    
    fNeedToSaveToolSettings = false;
  }
  @Override
  public final void OnStartDrag(LibraryItemViewHolder holder) {
    // Uses the helper attached by the most recent SetLibraryAdapter call, which is null until a
    // non-folder adapter has been installed.
    fItemTouchHelper.startDrag(holder);
  }
  
  /**
   * One adapter type serves four lists: root folders, module or bookmark lists, recents and search
   * results. Flags set by the fragment decide how rows look.
   */
  public class LibraryAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<LibraryItemViewHolder> implements ItemTouchListener  {
    public TLibraryItemList<TLibraryItem> fItems;
    LibraryFragment fLibraryFragment;
    public String mBackString;
    public boolean mIsFolder;
    /**
     * Null for the recents adapter. For every other adapter it is the fragment itself.
     */
    OnStartDragListener fDragStartListener;
    public int miContentType;
    /**
     * GetDocName reads this from the level-0 adapter to find which top-level category is open.
     */
    public int miLastSelection;
    public boolean fIsRecents;
    public LibraryAdapter(android.content.Context theContext, LibraryFragment theLibraryFragment, OnStartDragListener dragStartListener) {
      fLibraryFragment = theLibraryFragment;

      fDragStartListener = dragStartListener;
    }
    
    @Override
    public LibraryItemViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
      LibraryItemViewHolder result;
      android.view.LayoutInflater inflater;
      android.view.View view;
      
      inflater = android.view.LayoutInflater.from(parent.getContext());
      view = inflater.inflate(R.layout.library_list_item, parent, false);
      
      result = new LibraryItemViewHolder(view);
      return result;
    }
    
    @Override
    public void onBindViewHolder(LibraryItemViewHolder holder, int position) {
      // The binder holds the item, position and holder, which the click, long-click and touch
      // listeners share.
      LibraryAdapterBinder locals = new LibraryAdapterBinder();
      locals.libraryAdapter = this;
      locals.position = position;
      locals.holder = holder;
      
      int iconPadding = 0;
      int size;
      boolean showDragger;
      boolean isBookmark;
      boolean hasSnippet;
      
      // Update the contents of the itemView to reflect the item at the given position
      
      locals.item = fItems.get(locals.position);
      
      locals.holder.fTitleView.setText(locals.item.GetDisplayTitle());
      // Bookmark rows can be folders or dividers. Either flag rules out a snippet and changes the
      // icon.
      isBookmark = locals.item instanceof TBookmarkItem;
      locals.isBookmarkFolder = false;
      locals.isBookmarkDivider = false;
      if (isBookmark) {
        locals.isBookmarkFolder = (locals.item instanceof TBookmarkItem?(TBookmarkItem)locals.item:null).IsFolder();
        locals.isBookmarkDivider = (locals.item instanceof TBookmarkItem?(TBookmarkItem)locals.item:null).IsDivider();
      }

      hasSnippet = false;
      // Only plain bookmarks show a text snippet.
      if (isBookmark && !(locals.isBookmarkFolder || locals.isBookmarkDivider)) {
        hasSnippet = true;
        locals.holder.fSnippetView.setText((locals.item instanceof TBookmarkItem?(TBookmarkItem)locals.item:null).GetSnippet());
      }
      
      if (hasSnippet) {
        locals.holder.fSnippetView.setVisibility(android.view.View.VISIBLE);
      } else {
        
        locals.holder.fSnippetView.setVisibility(android.view.View.GONE);
      }
      
      if (fLibraryFragment.fIsNightMode) {
        locals.holder.fTitleView.setTextColor(androidx.core.content.ContextCompat.getColor(
          fLibraryFragment.getActivity(), R.color.color_very_light_gray));
      }
      
      locals.holder.fGraphicView.setVisibility(android.view.View.VISIBLE);
      // mutate() gives this row its own drawable state, so the tint does not spread to other views
      // that share the drawable.
      locals.holder.fGraphicView.getDrawable().mutate().setColorFilter(fLibraryFragment.mColorFilterBlack);
      
      // Recycled holders may have been centred dividers, so gravity is reset to START on every
      // bind.
      locals.holder.fTitleView.setGravity(android.view.Gravity.START);
      
      // The drag handle is shown only for module rows outside search. Folders, recents, bookmarks
      // and search results all hide it.
      showDragger = true;
      
      if (mIsFolder) {
        locals.setFolderIcon();
        size = (int)AppContext_2.GetApplicationContext().getResources().getDimension(
          R.dimen.library_item_folder_image_height);
        showDragger = false;
      } else {
        if (locals.isBookmarkDivider) {
          locals.holder.fGraphicView.setVisibility(android.view.View.GONE);
          
          // A divider bookmark shows a line of dashes with no icon.
          locals.holder.fTitleView.setText("——————————");
          locals.holder.fTitleView.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        } else if (locals.isBookmarkFolder) {
          
          locals.holder.fGraphicView.setImageResource(R.drawable.folder);

          AccordDrawableCompat.setColorFilter(locals.holder.fGraphicView.getDrawable().mutate(), __Global.GetThemeAttrColor(
            fLibraryFragment.getActivity(), R.attr.themeAccentColor));
          
          iconPadding = (int)AppContext_2.GetApplicationContext().getResources().getDimension(
            R.dimen.bookmark_folder_icon_padding);
        } else {
          // Cover art loads asynchronously into the icon view.
          com.braveria.accordance.ui.__Global.AsyncSetItemCoverArt(locals.item.GetModuleName(), locals.holder.fGraphicView);
          
          iconPadding = (int)AppContext_2.GetApplicationContext().getResources().getDimension(
            R.dimen.library_item_padding_top_bottom);
        }
        
        locals.holder.fGraphicView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        
        size = (int)AppContext_2.GetApplicationContext().getResources().getDimension(
          R.dimen.library_item_image_height);
        
        if (fIsRecents) {
          showDragger = false;
        }
        
        if (locals.item instanceof TBookmarkItem) {
          showDragger = false;
        }
        
        if (fLibraryFragment != null && fLibraryFragment.mSearchString != null && __Extensions.isNotEmpty(fLibraryFragment.mSearchString)) {
          showDragger = false;
        }
        
      }
      
      if (showDragger) {
        locals.holder.fDraggerView.setVisibility(android.view.View.VISIBLE);
        locals.holder.fDraggerView.getDrawable().mutate().setColorFilter(fLibraryFragment.mColorFilterGrey);
        
      } else {
        locals.holder.fDraggerView.setVisibility(android.view.View.GONE);
      }
      
      // The icon is sized square, with the folder height for folder lists and the item height
      // otherwise.
      locals.holder.fGraphicView.getLayoutParams().height = size;
      locals.holder.fGraphicView.getLayoutParams().width = size;
      
      // Listeners are rebuilt on each bind, so they always act on the item currently in this
      // holder.
      locals.holder.fContainerView.setOnClickListener(new LibraryAdapterItemClickListener(locals));
      
      locals.holder.fContainerView.setOnLongClickListener(new LibraryAdapterItemLongClickListener(locals));
      
      // On a press of the drag icon, start the item drag so that library items can be moved
      locals.holder.fDraggerView.setOnTouchListener(new LibraryAdapterItemTouchListener(locals));
      
    }

    @Override
    public int getItemCount() {
      int result;
      result = fItems==null?0:fItems.size();
      return result;
    }

    @Override
    public final boolean OnItemMove(int fromPos, int toPos) {
      TLibraryItem item = fItems.remove(fromPos);
      fItems.add(toPos, item);
      notifyItemMoved(fromPos, toPos);
      fLibraryFragment.UpdateGlobalsAfterItemMove(fLibraryFragment.fCategory, fItems, fromPos, toPos);
      return true;
    }
  }
  
}
