package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

// Within a number picking section, this class listens to clicks on every number balls,
// and in the same time control the ball state, where should go etc.
public class ListenerNumbersHitter implements View.OnClickListener {
    // Main activity
    private LottoPickers activity;
    // Generates random numbers
    private SingleRandomNumber generatorRandom;
    // Generated random numbers, after clicking its number ball, becomes a result number
    private int[] numbersRange;
    private int[] numbersResult;
    // Those numbers won't be clickable
    private int[] numbersExcluded;
    // The whole range of numbers and result numbers, in ball form
    private View[] ballsRange;
    private View[] ballsResult;
    // The animator of a ball, normally one ball matches one animator, except several animations
    // start consecutively and are all not finished.
    private AnimatorSinkFloat[] animatorSets;
    /**
     * Index of the next result slot to fill, from 0 up to countResultToFill.
     */
    private int resultCountNow = 0;
    private int amountBetween;
    private ListenerHittersIntegrator listenerIntegrator;
    private boolean flagSectionFinished;

    /**
     * For example, min 1 and max 49 give amountBetween 49. Swapping min and max gives the same
     * count.
     */
    public ListenerNumbersHitter(LottoPickers activity, int countResultToFill, int min, int max, int ballDrawable) {
        this.activity = activity;
        // Count of numbers in the range, both ends included
        amountBetween = Math.abs(max - min) + 1;
        // Use that information to generate random numbers
        generatorRandom = new SingleRandomNumber(amountBetween, min, max);
        // One draw per number in the range, so numbersRange gets amountBetween entries, one for
        // each range ball.
        for (int i = 0; i < amountBetween; i++) {
            generatorRandom.hitNumber(generatorRandom.getUniqueRandomNumber());
        }
        this.numbersRange = generatorRandom.getNumbers();
        // One animator slot per result number
        animatorSets = new AnimatorSinkFloat[countResultToFill];
        int[] resourceIDs = {ballDrawable};
        // Get references to total amounts of rotators views
        ballsRange = Utilities.createListViews(this.activity, R.layout.template_rotators, amountBetween, resourceIDs, this.activity.ballWidth);
        for (int i = 0; i < amountBetween; i++) {
            // Set ID same to its index
            ballsRange[i].setId(i);
            // Set ClickListener inside of this class
            ballsRange[i].setOnClickListener(this);
            // Reset text value
            ((TextView) ((LinearLayout) ballsRange[i]).getChildAt(0)).setText("");
        }
        // Reserve memory for click result
        numbersResult = new int[countResultToFill];
        // Mark every result slot as empty
        for (int i = 0; i < countResultToFill; i++) {
            // Integer.MIN_VALUE marks an empty slot. contains() scans the whole array, so min must
            // stay above it, or an unfilled slot would block that number.
            numbersResult[i] = Integer.MIN_VALUE;
        }
        // Get references to result rotators views
        ballsResult = Utilities.createListViews(this.activity, R.layout.template_rotators, countResultToFill, resourceIDs, this.activity.ballWidth);
        // Nothing is excluded until applyInclusionExclusion() sets it
        numbersExcluded = new int[0];
    }

    @Override
    public void onClick(View view) {
        // The view ID was set to its index in ballsRange, and numbersRange has one entry per ball,
        // so the ID picks the number shown on the clicked ball.
        int index = view.getId();
        // If the clicked number should be accepted, play the click animation
        // and fill the number into the result array.
        if (!flagSectionFinished && !contains(numbersRange[index])) {
            AnimatorSinkFloat animator = getIdleAnimator();
            animator.setTarget(view);
            // resultCountNow still points at the free slot here, because fillResult increments it
            // only afterwards. Swapping these two steps would show the number on the next result
            // ball.
            animator.setTargetDisplay(ballsResult[resultCountNow]);
            animator.setNumber(numbersRange[index]);
            animator.start();
            fillResult(numbersRange[index]);
            // Notify the integrator that a number has been picked.
            listenerIntegrator.setFlagAnySectionStarted(true);
        }
    }

    public void setListenerIntegrator(ListenerHittersIntegrator l) {
        this.listenerIntegrator = l;
    }

    public int[] getNumbersRange() {
        return this.numbersRange;
    }

    public int[] getNumbersResult() {
        return this.numbersResult;
    }

    public View[] getBallsRange() {
        return this.ballsRange;
    }

    public View[] getBallsResult() {
        return this.ballsResult;
    }

    // A simple encapsulation to construct Animator and its required components for a definite work.
    class AnimatorSinkFloat {
        TextView text_ball;
        TextView text_ball_display;
        AnimatorSet animatorSet;
        View view_target;
        View view_target_display;
        int number;

        public AnimatorSinkFloat(LottoPickers activity, int animatorResource) {
            animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(activity, animatorResource);
            ArrayList<Animator> animators = animatorSet.getChildAnimations();
            // The listener sits on the last child of the inflated set, so both texts follow that
            // child's timing rather than the first child's.
            Animator animator = animators.get(animators.size() - 1);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Print the number inside the listener, to match its own animators sequence.
                    text_ball.setText(Integer.toString(number));
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Show the number on the result ball once the animation has ended.
                    text_ball_display.setText(Integer.toString(number));
                }
            });
        }

        AnimatorSet getAnimatorSet() {
            return animatorSet;
        }

        void setTarget(View t) {
            view_target = t;
            animatorSet.setTarget(view_target);
            text_ball = (TextView) ((LinearLayout) view_target).getChildAt(0);
        }

        View getTarget() {
            return view_target;
        }

        void setTargetDisplay(View t) {
            view_target_display = t;
            text_ball_display = (TextView) ((LinearLayout) view_target_display).getChildAt(0);
        }

        View getTargetDisplay() {
            return view_target_display;
        }

        void setNumber(int n) {
            number = n;
        }

        boolean isStarted() {
            return animatorSet.isStarted();
        }

        void start() {
            animatorSet.start();
        }
    }

    // Returns the next idle animator as a reference, creating it in an empty slot if needed.
    // Returns null when every animator is busy.
    private AnimatorSinkFloat getIdleAnimator() {
        for (int i = 0; i < animatorSets.length; i++) {
            if (animatorSets[i] == null) {
                animatorSets[i] = new AnimatorSinkFloat(activity, R.animator.animator_sink_float);
                return animatorSets[i];
            } else if (!animatorSets[i].isStarted()) {
                return animatorSets[i];
            }
        }
        return null;
    }

    // Checks whether a number exists, at both result array or exclusion array.
    private boolean contains(int n) {
        // Again, excluded means you can't click it.
        for (int i = 0; i < numbersExcluded.length; i++) {
            if (numbersExcluded[i] == n) {
                return true;
            }
        }
        for (int i = 0; i < numbersResult.length; i++) {
            if (numbersResult[i] == n) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns -1 when n is not in the range.
     */
    private int indexOf(int n) {
        int index = -1;
        for (int i = 0; i < this.numbersRange.length; i++) {
            if (this.numbersRange[i] == n) {
                index = i;
                break;
            }
        }
        return index;
    }

    // Whether the result array of this section has been filled.
    public boolean isSectionFinished() {
        return flagSectionFinished;
    }

    private void fillResult(int n) {
        numbersResult[resultCountNow++] = n;
        // Once set, this flag makes onClick ignore every later click until applyInclusionExclusion
        // clears it.
        if (resultCountNow >= numbersResult.length) {
            // The result array has been filled, mark as finished.
            // Then activity will know if our game has finished.
            flagSectionFinished = true;
            // The integrator must be set before the last slot fills. The numbers are recorded and
            // counted only when every section is full.
            if (listenerIntegrator.isAllSectionsFinished()) {
                // Records this show
                activity.recordNumbers(listenerIntegrator.getNumbersResults());
                // Recount the balls numbers
                activity.countNumbers(listenerIntegrator.getNumbersResults());
            }
        }
    }

    public void resetNumbers() {
        generatorRandom.resetNumbers();
        for (int i = 0; i < amountBetween; i++) {
            generatorRandom.hitNumber(generatorRandom.getUniqueRandomNumber());
        }
        // Only the numbers are replaced. Picked results and ball texts stay as they are.
        this.numbersRange = generatorRandom.getNumbers();
    }

    public void applyInclusionExclusion(int[] inclusion, int[] exclusion) {
        // Picks still animating end now, so every animator is idle for the new picks and their
        // numbers are cleared from the balls below.
        for (int i = 0; i < animatorSets.length; i++) {
            if (animatorSets[i] != null && animatorSets[i].isStarted()) {
                animatorSets[i].getAnimatorSet().end();
            }
        }
        // Needs full reset members
        resultCountNow = 0;
        flagSectionFinished = false;
        for (int i = 0; i < numbersResult.length; i++) {
            numbersResult[i] = Integer.MIN_VALUE;
        }
        for (int i = 0; i < ballsResult.length; i++) {
            ((TextView) ((LinearLayout) ballsResult[i]).getChildAt(0)).setText(activity.getString(R.string.dollar_sign));
        }
        for (int i = 0; i < ballsRange.length; i++) {
            ((TextView) ((LinearLayout) ballsRange[i]).getChildAt(0)).setText("");
        }
        // Able to apply inclusion and exclusion numbers
        if (exclusion != null) {
            this.numbersExcluded = exclusion;
        }
        // A null inclusion leaves the section empty but already reset.
        if (inclusion == null) {
            return;
        }
        // Fill result
        for (int i = 0; i < inclusion.length; i++) {
            // Shows the included number on its range ball
            ((TextView) ((LinearLayout) this.ballsRange[indexOf(inclusion[i])]).getChildAt(0)).setText(Integer.toString(inclusion[i]));
            // Fills number to calculate if this filled result is finished.
            fillResult(inclusion[i]);
            // Fills number to the result's rotator.
            ((TextView) ((LinearLayout) ballsResult[i]).getChildAt(0)).setText(Integer.toString(inclusion[i]));
        }
    }
}
