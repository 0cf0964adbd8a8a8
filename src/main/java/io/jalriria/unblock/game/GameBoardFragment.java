/*
 * Runs one puzzle of a level. onCreate reads the level id from the fragment arguments and hands it
 * to a GameBoardViewModel; onViewCreated then binds views, subscribes to the view model's
 * LiveData, wires the buttons and starts the ads. The view model is the shared state: observers
 * redraw the title, progress, move count, best score, numbering and board from it, while board
 * callbacks and buttons call into it to record moves, solve puzzles or switch puzzles. Every
 * switch goes through reloadBoard, which drops and re-adds the per-puzzle observers. The banner
 * and the interstitial are loaded with the view and destroyed with it, and the time between resume
 * and pause is reported as time played.
 */
package io.jalriria.unblock.game;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import io.jalriria.dialog.confirm.AreYouSureDialog;
import io.jalriria.unblock.GameCallback;
import io.jalriria.unblock.PuzzleBoardView;
import io.jalriria.unblock.R;
import io.jalriria.unblock.audio.SoundPlayer;
import io.jalriria.unblock.audio.SoundType;
import io.jalriria.unblock.dialog.GameFragment;
import io.jalriria.unblock.model.GameStats;
import io.jalriria.unblock.model.Puzzle;
import io.jalriria.unblock.model.SavedGame;
import io.jalriria.unblock.persistence.AppPreferences;
import io.jalriria.unblock.viewmodel.GameBoardViewModel;
import io.jalriria.unblock.viewmodel.ViewModelFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
* GameBoardFragment.
*
* Shows the game itself.
*/
public final class GameBoardFragment extends GameFragment {
  /**
   * Single Companion instance, created in the static block and used to build fragments through
   * newInstance.
   */
  public static final Companion companion;

  /**
   * Maps a view id to the View found for it. findCachedView fills it lazily and clearViewCache
   * empties it; it stays null until the first lookup.
   */
  private HashMap viewCache;

  /**
   * Bundle key that newInstance writes the level id under and onCreate reads it back from; it is
   * set in the static block.
   */
  private static String levelIdArgKey;

  private TextView titleView;
  private TextView progressInfoView;
  private ProgressBar progressView;
  private TextView movesView;
  private TextView bestView;
  private TextView numberingView;
  private View solvedPuzzleView;
  private PuzzleBoardView boardView;
  /**
   * Created in initAds; reading it through getInterstitialAd before then throws.
   */
  private MoPubInterstitial interstitialAd;
  /**
   * Counts taps on the puzzle-done dialog for this fragment instance. It is held only in memory
   * here, so a new instance starts again at zero.
   */
  private int completedCount;
  /**
   * Stamped in onResume() and read in onPause() to measure time on this screen.
   */
  private long startTimeMillis;

  private SoundPlayer soundPlayer = new SoundPlayer();
  /**
   * Expected to be filled by the inject call in onCreate; onCreate throws an
   * uninitialized-property exception if it is still null there.
   */
  public ViewModelFactory viewModelFactory;

  /**
   * Assigned in onCreate. Every read goes through a null check, so using it before onCreate
   * throws.
   */
  private GameBoardViewModel viewModel;

  /**
  * Creates a new instance of GameBoardFragment.
  */
  public static final class Companion {
    private Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker marker) {
      this();
    }

    private final String getLevelIdArgKey() {
      return levelIdArgKey;
    }

    /**
     * Stores the id under levelIdArgKey in the arguments bundle that onCreate reads. A fragment
     * built with the plain constructor has no arguments, and onCreate throws on the null bundle.
     */
    public final GameBoardFragment newInstance(long playId) {
      GameBoardFragment fragment = new GameBoardFragment();
      Bundle args = new Bundle();
      args.putLong(getLevelIdArgKey(), playId);
      fragment.setArguments(args);

      return fragment;
    }
  }

  public GameBoardFragment() {
  }

  /** {@inheritDoc} */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    return inflater.inflate(R.layout.fragment_game_board, container, false);
  }

  /** {@inheritDoc} */
  @Override
  public void onCreate(Bundle savedState) {
    super.onCreate(savedState);

    // Runs first because the factory read on the next lines is expected to be supplied by this
    // call.
    getComponent().inject(this);

    Fragment fragment = (Fragment)this;
    ViewModelFactory factory = this.viewModelFactory;
    if(factory==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
    }

    // ViewModelProviders scopes the view model to this fragment, so repeated requests from it
    // return the same instance.
    ViewModel viewModelInstance = ViewModelProviders.of((Fragment)fragment, (ViewModelProvider.Factory)factory).get(GameBoardViewModel.class);
    Intrinsics.checkExpressionValueIsNotNull(viewModelInstance, "ViewModelProviders.of(th…ardViewModel::class.java)");
    this.viewModel = (GameBoardViewModel)viewModelInstance;

    Bundle bundle = getArguments();
    if(bundle == null) {
      Intrinsics.throwNpe();
    }
    // Bundle.getLong returns 0 when the key is absent, so a bundle without the id yields level 0
    // rather than an error.
    long levelId = bundle.getLong(companion.getLevelIdArgKey());

    GameBoardViewModel viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    // Set here in onCreate, so the level id is in place before the observers registered in
    // onViewCreated start reading.
    viewModel.setLevelId(levelId);
  }

  /** {@inheritDoc} */
  @Override
  public void onViewCreated(  View view,   Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");

    super.onViewCreated(view, savedInstanceState);
    // Binding comes before the observers are registered, so the fields the observers write to are
    // set before any callback can reach them.
    bindViews(view);
    observeLevelAndBoard();
    observeGameState();
    setupButtonListeners();
    initAds();
  }

  private final void observeLevelAndBoard() {
    GameBoardViewModel viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    // A change to either the level or its puzzle list calls updateProgressDisplay. That method
    // waits until both have values, so the order in which the two arrive does not matter.
    viewModel.getLiveLevel().observe((LifecycleOwner)this, (Observer<GameStats>)(new Observer<GameStats>() {
      @Override
      public final void onChanged(GameStats level) {
        GameBoardFragment.this.getTitleView().setText((CharSequence)level.getLevelName());
        GameBoardFragment.this.updateProgressDisplay();
      }
    }));
    viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    // The raw Observer forwards to the typed overload through a cast.
    viewModel.getLevelPuzzles().observe((LifecycleOwner)this, (Observer)(new Observer() {
      @Override
      public void onChanged(Object o1) {
        onChanged((List<SavedGame>)o1);
      }

      public final void onChanged(List<SavedGame> list) {
        GameBoardFragment.this.updateProgressDisplay();
      }
    }));
  }

  /**
   * Does nothing until both the level and its puzzle list hold values. Whichever observer fires
   * first is therefore a no-op, and the later one draws the progress.
   */
  private final void updateProgressDisplay() {
    GameBoardViewModel viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    if(viewModel.getLiveLevel().getValue()!=null) {
      viewModel = this.viewModel;
      if(viewModel==null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }
      if(viewModel.getLevelPuzzles().getValue()!=null) {
        viewModel = this.viewModel;
        if(viewModel==null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        float solved = viewModel.countSolvedPuzzles();
        viewModel = this.viewModel;
        if(viewModel==null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // solved is a float, so the division keeps its fraction. For example, 3 solved of 8 gives
        // 0.375 * 100 = 37.5, which rounds to 38. With 0 of 0, the result is NaN, and Math.round
        // gives 0.
        int percent = Math.round(solved / viewModel.countPuzzles() * (float)100);
        TextView progressInfoView = this.progressInfoView;
        if(progressInfoView==null) {
          Intrinsics.throwUninitializedPropertyAccessException("progressInfoView");
        }

        // The level name and the percent fill the two placeholders of current_level_progress.
        Object[] formatArgs = new Object[]{null, null};
        viewModel = this.viewModel;
        if(viewModel==null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Object level = viewModel.getLiveLevel().getValue();
        if(level==null) {
          Intrinsics.throwNpe();
        }

        formatArgs[0] = ((GameStats)level).getLevelName();
        formatArgs[1] = percent;
        progressInfoView.setText((CharSequence)this.getString(R.string.current_level_progress, formatArgs));
        ProgressBar progressView = this.progressView;
        if(progressView==null) {
          Intrinsics.throwUninitializedPropertyAccessException("progressView");
        }

        // The bar receives the same rounded percent as the text.
        progressView.setProgress(percent);
      }
    }
  }

  /**
   * Registers the move, puzzle and board observers. reloadBoard removes only the puzzle and board
   * observers before calling this again.
   */
  private final void observeGameState() {
    GameBoardViewModel viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    viewModel.getLiveMoves().observe((LifecycleOwner)this, (Observer<Integer>)(new Observer<Integer>() {
      @Override
      public final void onChanged(Integer moves) {
        TextView movesView = GameBoardFragment.this.getMovesView();
        GameBoardFragment fragment = GameBoardFragment.this;
        Object[] formatArgs = new Object[1];
        // A null move count throws here instead of showing an empty count.
        if(moves==null) {
          Intrinsics.throwNpe();
        }

        formatArgs[0] = String.valueOf(moves.intValue());
        movesView.setText((CharSequence)fragment.getString(R.string.current_puzzle_moves, formatArgs));
      }
    }));
    viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    viewModel.getLivePuzzle().observe((LifecycleOwner)this, (Observer)(new Observer<SavedGame>() {
      @Override
      public final void onChanged(SavedGame puzzle) {
        if(puzzle == null) {
          Intrinsics.throwNpe();
        }

        int best = puzzle.getBestMoves();
        // A best of 0 is shown as '-', while any other value is shown as the number; for example,
        // a best of 12 shows 12.
        GameBoardFragment.this.getBestView().setText((CharSequence)GameBoardFragment.this.getString(R.string.current_puzzle_best, new Object[]{best == 0? (Object)Character.valueOf('-') : (Object)Integer.valueOf(best)}));
        // Numbering reads "order / total", for example "3 / 8". The order number is taken from the
        // LiveData's current value rather than from the puzzle argument.
        CharSequence title = (CharSequence)("" + ((SavedGame)GameBoardFragment.this.getViewModel().getLivePuzzle().getValue()).getOrderNr() + " / " + GameBoardFragment.this.getViewModel().countPuzzles());
        SpannableString string = new SpannableString(title);
        // The span runs from index 0 up to, but not including, the slash. In "3 / 8" the slash is
        // at index 2, so "3 " including its space gets the accent color.
        if(puzzle.isSolved()) {
          // Highlight the puzzle number in front of the slash
          string.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(GameBoardFragment.this.getResources(), R.color.colorAccent, null)), 0, StringsKt.indexOf(title, '/', 0, false), 0);
        }

        GameBoardFragment.this.getNumberingView().setText((CharSequence)string);
        // INVISIBLE rather than GONE, so the mark keeps its layout space when hidden.
        GameBoardFragment.this.getSolvedPuzzleView().setVisibility(puzzle.isSolved()? View.VISIBLE : View.INVISIBLE);
      }
    }));
    viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    // Each new item list rebuilds the board at the grid size the view model reports at that
    // moment.
    viewModel.getBoardItems().observe((LifecycleOwner)this, (Observer)(new Observer() {
      @Override
      public void onChanged(Object o1) {
        onChanged((List<Puzzle>)o1);
      }

      public final void onChanged(List<Puzzle> items) {
        GameBoardFragment fragment = GameBoardFragment.this;
        int gridSize = GameBoardFragment.this.getViewModel().getGridSize();
        if(items == null) {
          Intrinsics.throwNpe();
        }

        fragment.populateBoard(gridSize, items);
      }
    }));
  }

  /**
   * The grid size is set at once, but clearing and re-adding the item views is posted to the view,
   * so it runs later on the UI thread after this call returns. The puzzle listener is set again on
   * each call.
   */
  private final void populateBoard(int size, final List<Puzzle> items) {
    PuzzleBoardView boardView = this.boardView;
    if(boardView==null) {
      Intrinsics.throwUninitializedPropertyAccessException("boardView");
    }

    boardView.setSizeAsCells(size);
    boardView = this.boardView;
    if(boardView==null) {
      Intrinsics.throwUninitializedPropertyAccessException("boardView");
    }

    boardView.post((Runnable)(new Runnable() {
      @Override
      public final void run() {
        // Clearing first stops views from an earlier delivery from piling up when the list arrives
        // again.
        GameBoardFragment.this.getBoardView().removeAllViews();
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
          Puzzle puzzle = (Puzzle)iterator.next();
          GameBoardFragment.this.getBoardView().addItemView(puzzle);
        }

      }
    }));
    boardView = this.boardView;
    if(boardView==null) {
      Intrinsics.throwUninitializedPropertyAccessException("boardView");
    }

    // The board's solve and move events drive the sound, the view model's scoring and the dialogs.
    boardView.setPuzzleListener((GameCallback)(new GameCallback() {
      @Override
      public void onPuzzleSolved() {
        // The sound plays only while the sound preference is on, and before the view model records
        // the solve.
        if(AppPreferences.soundPrefs.isSoundEnabled()) {
          SoundPlayer soundPlayer = GameBoardFragment.this.getSoundPlayer();
          Context context = GameBoardFragment.this.getContext();
          if(context == null) {
            Intrinsics.throwNpe();
          }

          // getContext() returns null once the fragment is detached; the check above throws in
          // that case.
          Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
          soundPlayer.play(context, SoundType.Complete);
        }

        // solvePuzzle's result picks the path. true leads to showEndDialog, and false to the
        // per-puzzle dialog that moves on to another puzzle.
        if(GameBoardFragment.this.getViewModel().solvePuzzle()) {
          GameBoardFragment.this.showEndDialog();
        } else {
          GameBoardFragment.this.showPuzzleDoneDialog();
        }

      }

      @Override
      public void onPieceMoved() {
        // Each reported piece move is counted by the view model, which feeds the live move count
        // that the back, refresh and switch checks read.
        GameBoardFragment.this.getViewModel().recordMove();
      }
    }));
  }

  /**
   * unlockNextLevel's result chooses the dialog: true shows LevelDoneDialog and false shows
   * GameDoneDialog. Both share one listener that leaves this screen through popFragment.
   */
  private final void showEndDialog() {
    GameBoardViewModel viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    // Called before either dialog is built, so the level unlock is recorded even if the dialog is
    // never clicked.
    boolean levelDone = viewModel.unlockNextLevel();

    View.OnClickListener listener = (View.OnClickListener)new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        GameBoardFragment.this.popFragment();
      }
    };

    if(levelDone) {
      final LevelDoneDialog levelDoneDialog = LevelDoneDialog.companion.newInstance();
      levelDoneDialog.setClickListener(listener);
      levelDoneDialog.show(getFragmentManager(), "LevelDoneDialog");
    } else {
      final GameDoneDialog gameDoneDialog = GameDoneDialog.companion.newInstance();
      gameDoneDialog.setClickListener(listener);
      gameDoneDialog.show(getFragmentManager(), "GameDoneDialog");
    }
  }

  /**
   * The dialog's click decides between showing the interstitial and moving on at once. Without a
   * click, the solved puzzle stays on the board.
   */
  private final void showPuzzleDoneDialog() {
    final PuzzleDoneDialog puzzleDoneDialog = PuzzleDoneDialog.companion.newInstance();
    puzzleDoneDialog.setClickListener((View.OnClickListener)(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        GameBoardFragment fragment = GameBoardFragment.this;
        // The count rises on every click. At 5, 10, 15 and so on, 5 % 5 = 0 and the ad is tried;
        // at 7, 7 % 5 = 2, so the puzzle advances directly. If the ad is not ready at a multiple
        // of five, the puzzle advances and the next try comes five clicks later.
        fragment.completedCount++;
        // Every fifth solved puzzle shows the fullscreen ad when it is ready
        if(GameBoardFragment.this.completedCount % 5 == 0 && GameBoardFragment.this.getInterstitialAd().isReady()) {
          // No advance here; onInterstitialDismissed calls advancePuzzle once the ad closes.
          GameBoardFragment.this.getInterstitialAd().show();
        } else {
          // The direct path taken when no ad is shown.
          GameBoardFragment.this.advancePuzzle();
        }

      }
    }));
    puzzleDoneDialog.show(getFragmentManager(), "PuzzleDoneDialog");
  }

  /**
   * The arrow buttons pass a puzzle or null to selectPuzzle, which ignores null when there is no
   * such puzzle.
   */
  private final void setupButtonListeners() {
    ((ImageView)this.findCachedView(R.id.refreshView)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // See confirmRefresh; with zero moves, this tap has no effect.
        GameBoardFragment.this.confirmRefresh();
      }
    }));
    ((ImageView)this.findCachedView(R.id.nextButton)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // findNextPuzzle may return null, for which selectPuzzle does nothing.
        GameBoardFragment.this.selectPuzzle(GameBoardFragment.this.getViewModel().findNextPuzzle());
      }
    }));
    ((ImageView)this.findCachedView(R.id.prevButton)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        GameBoardFragment.this.selectPuzzle(GameBoardFragment.this.getViewModel().findPreviousPuzzle());
      }
    }));
    ((ImageView)this.findCachedView(R.id.prevUnsolvedButton)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        GameBoardFragment.this.selectPuzzle(GameBoardFragment.this.getViewModel().findPreviousUnsolvedPuzzle());
      }
    }));
    ((ImageView)this.findCachedView(R.id.nextUnsolvedButton)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        GameBoardFragment.this.selectPuzzle(GameBoardFragment.this.getViewModel().findNextUnsolvedPuzzle());
      }
    }));
  }

  /**
   * With moves made, the switch waits for the confirmation dialog. With no moves it happens at
   * once.
   */
  private final void selectPuzzle( final SavedGame puzzle) {
    if(puzzle != null) {
      GameBoardViewModel viewModel = this.viewModel;
      if(viewModel==null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // Reads the current move count; a null value throws before any switch happens.
      Object moves = viewModel.getLiveMoves().getValue();
      if(moves == null) {
        Intrinsics.throwNpe();
      }

      // Intrinsics.compare is positive only when moves is above 0; for example, 3 moves ask for
      // confirmation first.
      if(Intrinsics.compare(((Number)moves).intValue(), 0) > 0) {
        final AreYouSureDialog dialog = AreYouSureDialog.Companion.newInstance(AreYouSureDialog.UseCase.DROP_GAME);
        dialog.setYesClickListener((View.OnClickListener)(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            // The id is changed only on confirmation, so dismissing the dialog keeps the current
            // puzzle and its moves.
            GameBoardFragment.this.getViewModel().setPuzzleId(puzzle.getPuzzleId());
            GameBoardFragment.this.reloadBoard();
          }
        }));
        dialog.show(this.getFragmentManager(), "AreYouSureDialog");
      } else {
        viewModel = this.viewModel;
        if(viewModel==null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // With no moves there is nothing to lose, so the switch and reload happen at once.
        viewModel.setPuzzleId(puzzle.getPuzzleId());
        this.reloadBoard();
      }

    }
  }

  /**
   * Looks up all four candidates first, then prefers the next unsolved puzzle, then the first
   * unsolved, then the next, then the first. For example, when both unsolved lookups return null,
   * the next puzzle is taken, or the first one if there is no next.
   */
  private final void advancePuzzle() {
    GameBoardViewModel viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    SavedGame nextUnsolved = viewModel.findNextUnsolvedPuzzle();
    viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    SavedGame firstUnsolved = viewModel.findFirstUnsolvedPuzzle();
    viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    SavedGame next = viewModel.findNextPuzzle();
    viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    SavedGame first = viewModel.findFirstPuzzle();
    if(nextUnsolved != null) {
      viewModel = this.viewModel;
      if(viewModel==null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      viewModel.setPuzzleId(nextUnsolved.getPuzzleId());
    } else if(firstUnsolved != null) {
      viewModel = this.viewModel;
      if(viewModel==null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      viewModel.setPuzzleId(firstUnsolved.getPuzzleId());
    } else if(next != null) {
      viewModel = this.viewModel;
      if(viewModel==null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      viewModel.setPuzzleId(next.getPuzzleId());
    } else if(first != null) {
      viewModel = this.viewModel;
      if(viewModel==null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      viewModel.setPuzzleId(first.getPuzzleId());
    }

    // If all four lookups are null, the puzzle id is left unchanged and the current puzzle is
    // reloaded.
    this.reloadBoard();
  }

  private final void confirmRefresh() {
    GameBoardViewModel viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    Object moves = viewModel.getLiveMoves().getValue();
    if(moves == null) {
      Intrinsics.throwNpe();
    }

    // The dialog appears only when moves are above 0. At 0 moves the puzzle is already fresh and
    // nothing happens.
    if(Intrinsics.compare(((Number)moves).intValue(), 0) > 0) {
      final AreYouSureDialog dialog = AreYouSureDialog.Companion.newInstance(AreYouSureDialog.UseCase.REFRESH_GAME);
      dialog.setYesClickListener((View.OnClickListener)(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          // Reloads the same puzzle id, since nothing changed it, which restarts that puzzle.
          GameBoardFragment.this.reloadBoard();
        }
      }));
      dialog.show(this.getFragmentManager(), "AreYouSureDialog");
    }

  }

  /**
   * The puzzle and board observers are removed before reloading and then registered again. Without
   * the removal, each reload would add another copy of them, and the board would be rebuilt once
   * per copy.
   */
  private final void reloadBoard() {
    GameBoardViewModel viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    viewModel.getLivePuzzle().removeObservers((LifecycleOwner)this);
    viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    viewModel.getBoardItems().removeObservers((LifecycleOwner)this);
    viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    // Runs between removal and re-registration. Observers added afterwards receive the latest
    // values the LiveData holds.
    viewModel.reloadPuzzle();
    this.observeGameState();
  }

  /**
   * Sets the banner's ad unit before loadAd and starts the first interstitial load straight away,
   * so an ad can be ready by the fifth-click check. It needs the view to exist, because
   * findCachedView returns null without it.
   */
  private final void initAds() {
    ((MoPubView)this.findCachedView(R.id.advertView)).setAdUnitId(this.getString(R.string.mopub_banner_unit_id));
    MoPubView advertView = (MoPubView)this.findCachedView(R.id.advertView);
    Intrinsics.checkExpressionValueIsNotNull(advertView, "advertView");
    BannerAdListener bannerListener = new BannerAdListener();
    advertView.setBannerAdListener((BannerAdListener)bannerListener);
    ((MoPubView)this.findCachedView(R.id.advertView)).loadAd();
    // The interstitial is bound to the host activity, so a detached fragment throws here.
    FragmentActivity fragmentActivity = this.getActivity();
    if(fragmentActivity == null) {
      Intrinsics.throwNpe();
    }

    Activity activity = (Activity)fragmentActivity;
    String adUnitId = this.getString(R.string.mopub_fullscreen_unit_id);
    this.interstitialAd = new MoPubInterstitial(activity, adUnitId);
    MoPubInterstitial interstitialAd = this.interstitialAd;
    if(interstitialAd==null) {
      Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
    }

    interstitialAd.setInterstitialAdListener((MoPubInterstitial.InterstitialAdListener)(new MoPubInterstitial.InterstitialAdListener() {
      @Override
      public void onInterstitialClicked( MoPubInterstitial interstitial) {
        Intrinsics.checkParameterIsNotNull(interstitial, "interstitial");
        // A click starts a new load, so another interstitial can be prepared for a later turn.
        MoPubInterstitial ad = GameBoardFragment.this.interstitialAd;
        if(ad==null) {
          Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
        }

        ad.load();
      }

      @Override
      public void onInterstitialDismissed( MoPubInterstitial interstitial) {
        Intrinsics.checkParameterIsNotNull(interstitial, "interstitial");
        // Advances first, then loads a fresh interstitial so one can be ready by the next multiple
        // of five.
        GameBoardFragment.this.advancePuzzle();
        MoPubInterstitial ad = GameBoardFragment.this.interstitialAd;
        if(ad==null) {
          Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
        }

        ad.load();
      }

      @Override
      public void onInterstitialFailed( MoPubInterstitial interstitial,  MoPubErrorCode errorCode) {
        Intrinsics.checkParameterIsNotNull(interstitial, "interstitial");
        Intrinsics.checkParameterIsNotNull(errorCode, "errorCode");
        // Failures are only logged; no new load is started here.
        Log.d("ads", "FULLSCREEN FAILED: " + errorCode.toString());
      }

      @Override
      public void onInterstitialLoaded( MoPubInterstitial interstitial) {
        Intrinsics.checkParameterIsNotNull(interstitial, "interstitial");
        Log.d("ads", "FULLSCREEN LOADED");
      }

      @Override
      public void onInterstitialShown( MoPubInterstitial interstitial) {
        Intrinsics.checkParameterIsNotNull(interstitial, "interstitial");
      }
    }));
    interstitialAd = this.interstitialAd;
    if(interstitialAd==null) {
      Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
    }

    interstitialAd.load();
  }

  /**
   * Looks up each view once in the given root and stores it in a field. The getters throw if they
   * are used before this runs. The ad view and the buttons are instead fetched through
   * findCachedView.
   */
  private final void bindViews(View view) {
    View title = view.findViewById(R.id.titleView);
    Intrinsics.checkExpressionValueIsNotNull(title, "view.findViewById(R.id.titleView)");
    this.titleView = (TextView)title;
    View found = view.findViewById(R.id.progresInfoView);
    Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.progresInfoView)");
    this.progressInfoView = (TextView)found;
    found = view.findViewById(R.id.progressView);
    Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.progressView)");
    this.progressView = (ProgressBar)found;
    found = view.findViewById(R.id.moves_view);
    Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.moves_view)");
    this.movesView = (TextView)found;
    found = view.findViewById(R.id.best_view);
    Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.best_view)");
    this.bestView = (TextView)found;
    found = view.findViewById(R.id.solvedMarkView);
    Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.solvedMarkView)");
    this.solvedPuzzleView = found;
    found = view.findViewById(R.id.board_game);
    Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.board_game)");
    this.boardView = (PuzzleBoardView)found;
    View numbering = view.findViewById(R.id.numberingView);
    Intrinsics.checkExpressionValueIsNotNull(numbering, "view.findViewById(R.id.numberingView)");
    this.numberingView = (TextView)numbering;
  }

  /** {@inheritDoc} */
  @Override
  public void onPause() {
    // Calls super before reporting the elapsed time to the view model.
    super.onPause();
    GameBoardViewModel viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    // Passes the milliseconds since onResume() last set startTimeMillis.
    viewModel.addTimePlayed(System.currentTimeMillis() - (long)this.startTimeMillis);
  }

  /** {@inheritDoc} */
  @Override
  public void onResume() {
    super.onResume();
    // Start point for the elapsed time reported in onPause().
    startTimeMillis = System.currentTimeMillis();
  }

  /**
   * Clears the cache so that views from a destroyed hierarchy are not handed out once the view is
   * recreated.
   */
  @Override
  public void clearViewCache() {
    if(this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  /** {@inheritDoc} */
  @Override
  public boolean handleBack() {
    // Returns true when the press is taken over by the confirmation dialog, which happens only
    // when moves are above 0, leaving popFragment to the Yes button. At 0 moves it returns false,
    // leaving the press unhandled here.
    GameBoardViewModel viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    Object moves = viewModel.getLiveMoves().getValue();
    if(moves == null) {
      Intrinsics.throwNpe();
    }

    boolean handled;
    if(Intrinsics.compare(((Number)moves).intValue(), 0) > 0) {
      final AreYouSureDialog dialog = AreYouSureDialog.Companion.newInstance(AreYouSureDialog.UseCase.DROP_GAME);
      dialog.setYesClickListener((View.OnClickListener)(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          GameBoardFragment.this.popFragment();
        }
      }));
      dialog.show(this.getFragmentManager(), "AreYouSureDialog");
      handled = true;
    } else {
      handled = false;
    }

    return handled;
  }

  /** {@inheritDoc} */
  @Override
  public void onDestroyView() {
    ((MoPubView)this.findCachedView(R.id.advertView)).destroy();
    // The banner is destroyed on the line above, while the view still exists. The interstitial
    // follows, then super, and the cache is cleared last.
    MoPubInterstitial interstitialAd = this.interstitialAd;
    if(interstitialAd==null) {
      Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
    }

    interstitialAd.destroy();
    super.onDestroyView();
    this.clearViewCache();
  }

  /**
   * Each of these getters returns its field or throws an uninitialized-property exception while
   * the field is still null, for example before bindViews or initAds has run.
   */
  public final TextView getTitleView() {
    TextView titleView = this.titleView;
    if(titleView==null) {
      Intrinsics.throwUninitializedPropertyAccessException("titleView");
    }

    return titleView;
  }

  private final TextView getMovesView() {
    TextView movesView = this.movesView;
    if(movesView==null) {
      Intrinsics.throwUninitializedPropertyAccessException("movesView");
    }

    return movesView;
  }

  private final TextView getBestView() {
    TextView bestView = this.bestView;
    if(bestView==null) {
      Intrinsics.throwUninitializedPropertyAccessException("bestView");
    }

    return bestView;
  }

  private final GameBoardViewModel getViewModel() {
    GameBoardViewModel viewModel = this.viewModel;
    if(viewModel==null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    return viewModel;
  }

  private final TextView getNumberingView() {
    TextView numberingView = this.numberingView;
    if(numberingView==null) {
      Intrinsics.throwUninitializedPropertyAccessException("numberingView");
    }

    return numberingView;
  }

  private final View getSolvedPuzzleView() {
    View solvedPuzzleView = this.solvedPuzzleView;
    if(solvedPuzzleView==null) {
      Intrinsics.throwUninitializedPropertyAccessException("solvedPuzzleView");
    }

    return solvedPuzzleView;
  }

  private final PuzzleBoardView getBoardView() {
    PuzzleBoardView boardView = this.boardView;
    if(boardView==null) {
      Intrinsics.throwUninitializedPropertyAccessException("boardView");
    }

    return boardView;
  }

  private final MoPubInterstitial getInterstitialAd() {
    MoPubInterstitial interstitialAd = this.interstitialAd;
    if(interstitialAd==null) {
      Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
    }

    return interstitialAd;
  }

  public final SoundPlayer getSoundPlayer() {
    return this.soundPlayer;
  }

  /**
   * Checks the cache first, then falls back to the fragment's root view and stores what it finds.
   * When getView() is null it returns null and stores nothing. A null lookup result is stored, but
   * a stored null counts as a miss, so that id is looked up again on the next call.
   */
  @Override
  public View findCachedView(int viewId) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View cached = (View)this.viewCache.get(Integer.valueOf(viewId));
    if(cached == null) {
      View view = this.getView();
      if(view == null) {
        cached = (View)null;
      } else {
        cached = view.findViewById(viewId);
        this.viewCache.put(Integer.valueOf(viewId), cached);
      }
    }

    return cached;
  }

  static {
    // Creates the companion and sets the argument key before any newInstance or onCreate call can
    // use them.
    Companion companionInstance = new Companion((DefaultConstructorMarker)null);
    companion = companionInstance;
    levelIdArgKey = "GameBoardFragment.ARG_LEVEL_ID";
  }
}
