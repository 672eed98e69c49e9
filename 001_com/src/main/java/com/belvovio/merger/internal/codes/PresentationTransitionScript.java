/*
 * Writes one JavaScript program for a presentation page. render reads the slide count, the slide
 * size and two Boolean flags from the template context, and splices them between fixed script
 * fragments. The script keeps page-wide state and drives navigation: buttons and slide clicks
 * reach ShowNext or ShowPrev, which call PrepareAndPlayTransition to set up the slide's shape
 * animations and then dispatch on its data-transition-type to a jQuery and anime effect. Effects
 * stack the two slides by z-index and animate transforms, opacity or SVG clip paths built from
 * generated polygons, and each dispatched branch ends in PlayTransitionEnd. The fragments must
 * stay in order, because single statements span consecutive write calls.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.templates.TemplateOptions;
import com.belvovio.merger.internal.codes.ms.System.BooleanHelper;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

/**
 * Template whose model is a Presentation. It declares no fields, so each render call reads the
 * slide count, the slide size and both global flags afresh from the context. Its only output is
 * the text produced by the write, writeInt and writeValue calls in render. Two renders with the
 * same context therefore emit the same script, apart from nothing: no value is generated on the
 * Java side, and all randomness lives in the emitted JavaScript.
 */
class PresentationTransitionScript extends TemplateBase<Presentation>
{

	/**
	 * Hands the context and options straight to TemplateBase. render later reads the Presentation
	 * and the global map through getContext, so the context must carry a Presentation object, and
	 * values castable to Boolean under "animateTransitions" and "animateShapes", by the time
	 * render runs.
	 */
	public PresentationTransitionScript(TemplateContext<Presentation> context, TemplateOptions options) {
		super(context, options);
	}

	// Writes the script that plays slide transitions and shape animations of the presentation.
	@Override
	public void render()
	{
		// The context object is widened to Object and then cast to Presentation. A context holding
		// any other type throws ClassCastException here. Because that happens before the first
		// write call, no partial script is emitted for that render.
		Object modelObject = (Object)getContext().getObject();

		Presentation presentation = (Presentation) modelObject;
		// The transitions flag is looked up under "animateTransitions", cast to Boolean, formatted
		// and lower-cased. The resulting text is pasted verbatim as the condition of three emitted
		// if statements: the ready handler, ShowNext and ShowPrev. So whatever
		// BooleanHelper.format returns must, once lower-cased, read as a JavaScript expression.
		String transitionsSupported = StringHelper.toLower(BooleanHelper.format(
			(Boolean)getContext().getGlobal().get("animateTransitions")));
		// The shapes flag gets the same treatment under "animateShapes". Its text becomes the
		// condition in AnimateShapes and in PlayTransitionEnd. Together those two places gate
		// building the per-slide animation tables, binding shape click handlers, restoring the
		// previous slide's effects, and auto-starting the 'slide' target's first step after each
		// transition.
		String shapesAnimationSupported = StringHelper.toLower(BooleanHelper.format(
			(Boolean)getContext().getGlobal().get("animateShapes")));
		// The slide count becomes maxVisiblePage in the script. Slides are addressed as '#slide-1'
		// through '#slide-N', so ShowNext stops at N and PlayTransitionEnd keeps Next disabled
		// there. With zero slides maxVisiblePage is 0: the test currentVisiblePage <
		// maxVisiblePage (1 < 0) is false and ShowNext never moves, while the startup call still
		// targets '#slide-1'.
		int slidesCount = presentation.getSlides().size();
		// The slide size is cast to SlideSize, so another implementation of the slide size would
		// throw here, and its width is formatted by CssNumber. The text becomes frameWidth, the
		// pixel width every emitted effect uses for offsets, bar layouts and polygon grids. For
		// example, Push with direction 'Right' starts the new slide at translateX(-frameWidth),
		// that is -960px for a 960-wide frame.
		String width = CssNumber.format(((SlideSize) presentation.getSlideSize()).getSize().getWidth());
		// The height is formatted the same way and becomes frameHeight, which the vertical cases
		// use. For example, Push 'Down' starts the new slide at translateY(-frameHeight), and a
		// non-horizontal Comb moves its bands by frameHeight + 10, so 550 for a 540-high frame.
		String height = CssNumber.format(((SlideSize) presentation.getSlideSize()).getSize().getHeight());

        // Opens the script with three blank lines, then the page counter starting at 1 (the first
        // slide), then the start of the maxVisiblePage declaration, which the next call completes.
        // All emitted text uses CRLF line ends, including the lines inside the JavaScript
        // functions.
        write(
            "\r\n" +
            "\r\n" +
            "\r\n" +
            "var currentVisiblePage = 1;\r\n" +
            "var maxVisiblePage = ");
        // Writes the slide count as an integer literal. With the surrounding fragments this
        // yields, for a twelve-slide deck, var maxVisiblePage = 12; and ShowNext can then move the
        // counter from 1 up to 12.
        writeInt(slidesCount);
        // Closes the maxVisiblePage statement and opens frameWidth. Each value sits between two
        // fixed fragments, so removing, reordering or inserting a write call here leaves the
        // JavaScript syntactically broken.
        write(
            ";\r\n" +
            "var frameWidth = ");
        // The width text goes in unquoted, so CssNumber's output must be a bare numeric literal.
        // The script does arithmetic on it: frameWidth / 2 + 1000 in the Cube effect, frameWidth /
        // 8 in Comb, and frameWidth / 54 per dissolve tile.
        writeValue(width);
        // Ends the frameWidth statement and starts frameHeight. As with the width, the following
        // writeValue supplies the number, and this fragment supplies only the separators.
        write(
            ";\r\n" +
            "var frameHeight = ");
        // The height text, again unquoted and used as a number. For example, frameHeight / 8 + 1
        // is the band height in GenerateCombPolygons, giving 68.5 for a 540-high frame.
        writeValue(height);
        // Declares the page-wide state shared by the emitted functions. polygonsCache keeps
        // generated polygon lists under string keys built from geometry, type and direction.
        // animationsCache keeps each slide's animation table by slide id. animations and
        // prevAnimations are the tables of the current and the previous slide.
        // shapeAnimationsIndices holds each click target's current step, -1 before the first.
        // noAnimationSlideClick records one slide click on a slide without steps. The remaining
        // objects are keyed by an anime timeline id, so step callbacks can find their own clip
        // text, bars, polygons and exit counters.
        write(
            ";\r\n" +
            "var polygonsCache = {};\r\n" +
            "var animationsCache = {};\r\n" +
            "var animations = {};\r\n" +
            "var prevAnimations = {};\r\n" +
            "var shapeAnimationsIndices = {};\r\n" +
            "var noAnimationSlideClick = false;\r\n" +
            "var clipContentCache = {};\r\n" +
            "\r\n" +
            "var timelineBarsCache = {};\r\n" +
            "var timelinePolysCache = {};\r\n" +
            "var exitTimelineIterationCounter = {};\r\n" +
            "\r\n" +
            "$(document).ready(function(){\r\n" +
            "      \r\n" +
            "    if (");
        // The transitions flag becomes the ready handler's condition. When it reads false,
        // InitTransitions never runs: Prev and Next stay hidden without click handlers, and the
        // first slide's transition never plays. Since AnimateShapes is reached only through
        // PrepareAndPlayTransition, no shape animation is wired up either.
        writeValue(transitionsSupported);
        // Closes the ready handler and opens InitTransitions. InitTransitions runs once at
        // document ready, and its body continues through the next two writes; the split points
        // fall inside statements, so the pieces only work when joined in this order.
        write(StringHelper.concat(new String[]{
            ") {\r\n" +
            "        InitTransitions();\r\n" +
            "    }\r\n" +
            "});\r\n" +
            "\r\n" +
            "function InitTransitions() {\r\n" +
            "    " }));
        // Startup plays the first slide's own transition with prevSlideId null. jQuery on null
        // matches nothing, so when an effect hides or stacks the 'previous' slide nothing happens,
        // and the new slide simply animates in. Honeycomb and Comb instead substitute a blackboard
        // element when prevSlideId is null, so their clipped or cloned outgoing layer has
        // something to show.
        write(StringHelper.concat(new String[]{"PrepareAndPlayTransition('#slide-1', null);\r\n" +
            "    \r\n" +
            "    $('#PrevSlide').show();\r\n" +
            "" }));
        // Shows Next and binds both buttons to ShowPrev and ShowNext, which move the page counter
        // and start the transition. The fragment ends with the bare keyword function, which the
        // next write completes into the PrepareAndPlayTransition declaration, so these two writes
        // must stay adjacent.
        write(StringHelper.concat(new String[]{"    $('#NextSlide').show();\r\n" +
            "      \r\n" +
            "    $(\"#PrevSlide\").click(function(){ ShowPrev(); });\r\n" +
            "    $(\"#NextSlide\").click(function(){ ShowNext(); });\r\n" +
            "}\r\n" +
            "\r\n" +
            "function" }));
        // Emits the transition core. PrepareAndPlayTransition sets up the incoming slide's shape
        // animations first and plays the transition 10 ms later. PlayTransition disables
        // navigation through PlayTransitionBegin and clears the transforms and z-indexes left by
        // the previous effect. It then picks an effect from the slide's data-transition-type. Zoom
        // joins the direction, so Zoom with direction In reaches Shape as 'ZoomIn'. An unknown
        // type swaps the slides at once and ends immediately. Only PlayTransitionEnd re-enables
        // the buttons, so an effect that never reaches it leaves button navigation locked. The
        // chunk ends inside AnimateShapes' if.
        write(StringHelper.concat(new String[]{" PrepareAndPlayTransition(slideId, prevSlideId) {\r\n" +
            "    \r\n" +
            "    AnimateShapes(slideId);\r\n" +
            "    setTimeout(function() { PlayTransition(slideId, prevSlideId);}, 10); // fix for starting slide animation (browser needs some time to cacth up after js performance demanging generating operations)\r\n" +
            "}\r\n" +
            "\r\n" +
            "function PlayTransition(slideId, prevSlideId) {\r\n" +
            "    console.log('move from ' + prevSlideId + ' to ' + slideId);\r\n" +
            "    PlayTransitionBegin();\r\n" +
            "\r\n" +
            "    var slide = $(slideId);\r\n" +
            "    var transitionType = slide.data('transitionType');\r\n" +
            "    var direction = slide.data(\"transitionDirection\");\r\n" +
            "    \r\n" +
            "    ResetAnimationProperties();\r\n" +
            "    \r\n" +
            "    // assertions on the start of the transition:\r\n" +
            "    //   prevSlide is visible\r\n" +
            "    //   slide is hidden\r\n" +
            "    if(transitionType === 'Fade') {\r\n" +
            "        Fade(slideId, prevSlideId); \r\n" +
            "    } else if(transitionType === 'Push' || transitionType === 'Pan') {\r\n" +
            "        PushPan(slideId, prevSlideId, transitionType);\r\n" +
            "    } else if(transitionType === 'Pull') {\r\n" +
            "        Pull(slideId, prevSlideId);\r\n" +
            "    } else if(transitionType === 'Cover') {\r\n" +
            "        Cover(slideId, prevSlideId);\r\n" +
            "    } else if(transitionType === 'RandomBar') {\r\n" +
            "        RandomBar(slideId, prevSlideId);\r\n" +
            "    } else if(transitionType === 'Flash') {\r\n" +
            "        Flash(slideId, prevSlideId);\r\n" +
            "    } else if(transitionType === 'Wheel' || transitionType === 'WheelReverse' || transitionType === 'Wedge') {\r\n" +
            "        Wheel(slideId, prevSlideId, transitionType);\r\n" +
            "    } else if(transitionType === 'Dissolve') {\r\n" +
            "        Dissolve(slideId, prevSlideId);\r\n" +
            "    } else if(transitionType === 'Circle' || transitionType === 'Diamond' || transitionType === 'Plus') {\r\n" +
            "        Shape(slideId, prevSlideId, transitionType);\r\n" +
            "    } else if(transitionType === 'Zoom') {\r\n" +
            "        Shape(slideId, prevSlideId, transitionType + direction);\r\n" +
            "    } else if(transitionType === 'Split') {\r\n" +
            "        Split(slideId, prevSlideId);\r\n" +
            "    } else if(transitionType === 'Wipe') {\r\n" +
            "        Wipe(slideId, prevSlideId);\r\n" +
            "    } else if(transitionType === 'Cube' || transitionType === 'Box' || transitionType === 'Rotate' || transitionType === 'Orbit') {\r\n" +
            "        CubeBoxRotateOrbit(slideId, prevSlideId, transitionType);\r\n" +
            "    } else if(transitionType === 'Gallery' || transitionType === 'Conveyor') {\r\n" +
            "        GalleryConveyor(slideId, prevSlideId, transitionType);\r\n" +
            "    } else if(transitionType === 'Flip') {\r\n" +
            "        Flip(slideId, prevSlideId);\r\n" +
            "    } else if(transitionType === 'Flythrough' || transitionType === 'Warp') {\r\n" +
            "        FlythroughWarp(slideId, prevSlideId, transitionType);\r\n" +
            "    } else if(transitionType === 'Switch') {\r\n" +
            "        Switch(slideId, prevSlideId);\r\n" +
            "    } else if(transitionType === 'Reveal') {\r\n" +
            "        Reveal(slideId, prevSlideId);\r\n" +
            "    } else if(transitionType === 'Ferris') {\r\n" +
            "        Ferris(slideId, prevSlideId);\r\n" +
            "    } else if(transitionType === 'Honeycomb') {\r\n" +
            "        Honeycomb(slideId, prevSlideId);\r\n" +
            "    } else if(transitionType === 'Comb') {\r\n" +
            "        Comb(slideId, prevSlideId);\r\n" +
            "    } else {\r\n" +
            "        $(prevSlideId).hide();\r\n" +
            "        $(slideId).show();\r\n" +
            "        PlayTransitionEnd();\r\n" +
            "    }\r\n" +
            "}\r\n" +
            "\r\n" +
            "function AnimateShapes(slideId) {\r\n" +
            "    if (" }));
        // The shapes flag becomes AnimateShapes' condition. When false, the incoming slide keeps
        // whatever handlers it had, animations is left unchanged from the previous slide, and no
        // effects are prepared. Because PlayTransitionEnd is gated by the same text, it then
        // neither restores nor autoplays anything.
        writeValue(shapesAnimationSupported);
        // AnimateShapes swaps in the incoming slide's table, building it with
        // FillSlideShapeAnimations only on the first visit and caching it by slide id. It prepares
        // every effect, resets every target's step to -1 and rebinds clicks. Handlers are unbound
        // first, so revisiting a slide does not stack duplicate handlers. A shape click plays that
        // shape's next step and stops propagation, so the slide's own handler does not also fire.
        // A click elsewhere on the slide plays the 'slide' target. PlayTransitionBegin disables
        // both buttons, selects the current thumbnail and calls RemoveThumbnailClickHandler;
        // SetThumbnailClickHandler is called again at the end.
        write(StringHelper.concat(new String[]{") {\r\n" +
            "        // saving animations for previous slide (we need to restore them when this slide appears)\r\n" +
            "        prevAnimations = animations;\r\n" +
            "        animations = animationsCache[slideId];\r\n" +
            "        \r\n" +
            "        if (animations == null) {\r\n" +
            "            // prepare animations for this slide\r\n" +
            "            animations = {};\r\n" +
            "            FillSlideShapeAnimations(slideId);\r\n" +
            "            animationsCache[slideId] = animations;\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        PrepareAllEffects(animations);\r\n" +
            "        \r\n" +
            "        shapeAnimationsIndices = {};\r\n" +
            "        for (var targetShape in animations)\r\n" +
            "            shapeAnimationsIndices[targetShape] = -1;\r\n" +
            "        \r\n" +
            "        noAnimationSlideClick = false;\r\n" +
            "        \r\n" +
            "        for (var targetShape in animations) {\r\n" +
            "            if (targetShape != 'slide') {\r\n" +
            "                $('#' + targetShape).unbind();\r\n" +
            "                $('#' + targetShape).click({targetShape: targetShape}, function(e){ PlayNextAnimationsForTarget(e.data.targetShape); e.stopPropagation(); });\r\n" +
            "                $('#' + targetShape).css('cursor', 'pointer');\r\n" +
            "            }\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        $(slideId).unbind();\r\n" +
            "        $(slideId).click(function(){ PlayNextAnimationsForTarget('slide'); });\r\n" +
            "    }\r\n" +
            "}\r\n" +
            "\r\n" +
            "\r\n" +
            "function PlayTransitionBegin() {\r\n" +
            "    $(\"#PrevSlide\").prop('disabled',true);\r\n" +
            "    $(\"#NextSlide\").prop('disabled',true);\r\n" +
            "    \r\n" +
            "    ChangeThumbSelection(currentVisiblePage);\r\n" +
            "    RemoveThumbnailClickHandler();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function PlayTransitionEnd() {\r\n" +
            "    if(currentVisiblePage != 1) {\r\n" +
            "        $(\"#PrevSlide\").prop('disabled',false);\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    if(currentVisiblePage != maxVisiblePage) {\r\n" +
            "        $(\"#NextSlide\").prop('disabled',false);\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    if (" }));
        // The shapes flag inside PlayTransitionEnd. When true, the previous slide's effects are
        // restored through RestoreAllEffects, and the new slide's 'slide' target plays its first
        // step without a click. When false, neither happens, and only the button states and
        // thumbnail handler are reset.
        writeValue(shapesAnimationSupported);
        // Emits the animation tables, the step logic and the first move-based effects.
        // FillSlideShapeAnimations groups a slide's animated children by
        // data-animation-clickTarget and data-animation-index, padding with empty steps: index 2
        // on an empty list adds steps 0, 1 and 2. Take PlayNextAnimationsForTarget with three
        // 'slide' steps. The automatic call after a transition moves -1 to 0 and plays step 0. The
        // next clicks jump the prior step to its finished state and play 1, then 2. The fourth
        // click wraps to 0 and calls ShowNext instead. A slide without a 'slide' entry records the
        // automatic call and advances on the first click.
        write(StringHelper.concat(new String[]{") {\r\n" +
            "        RestoreAllEffects(prevAnimations);\r\n" +
            "        PlayNextAnimationsForTarget('slide');\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    SetThumbnailClickHandler();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function ResetAnimationProperties() {\r\n" +
            "    $(\".slide\").css(\"z-index\", '');\r\n" +
            "    $(\".slide-content\").css('transform', '');\r\n" +
            "    $(\".slide-content\").css('position', '');\r\n" +
            "    $(\".slide-content\").css('top', '');\r\n" +
            "}\r\n" +
            "\r\n" +
            "function FillSlideShapeAnimations(slideId) {\r\n" +
            "    \r\n" +
            "    var slide = $(slideId);\r\n" +
            "    \r\n" +
            "    slide.children('[data-animation-type!=\"\"]').each(function(){ \r\n" +
            "        var clickTarget = $(this).attr(\"data-animation-clickTarget\");\r\n" +
            "        if (clickTarget != null) {\r\n" +
            "            if (animations[clickTarget] == null) {\r\n" +
            "                animations[clickTarget] = [];\r\n" +
            "                shapeAnimationsIndices[clickTarget] = -1;\r\n" +
            "            }\r\n" +
            "            \r\n" +
            "            while (animations[clickTarget].length <= parseInt($(this).attr(\"data-animation-index\")))\r\n" +
            "                animations[clickTarget].push([]);\r\n" +
            "            \r\n" +
            "            animations[clickTarget][$(this).attr(\"data-animation-index\")].push(GetAnimationEffect($(this).attr(\"data-animation-type\"), $(this).attr(\"data-animation-subtype\"), slideId + ' > #' + this.id, $(this).attr(\"data-animation-duration\"), $(this).attr(\"data-animation-delay\"), $(this).attr(\"data-animation-extra\")));\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GetSlideAnimatedShapesId(slideId) {\r\n" +
            "    var slide = $(slideId);\r\n" +
            "    \r\n" +
            "    var animatedShapesId = [];\r\n" +
            "    slide.children('[data-animation-type!=\"\"]').each(function(){ animatedShapesId.push('#' + this.id); });\r\n" +
            "    return animatedShapesId;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function CreateAnimationEffects(animatedShapesId) {\r\n" +
            "    \r\n" +
            "    var result = [];\r\n" +
            "    for (var i = 0; i < animatedShapesId.length; i++) {\r\n" +
            "        result.push(GetAnimationEffect($(animatedShapesId[i]).data(\"animation-type\"), $(animatedShapesId[i]).data(\"animation-subtype\"),animatedShapesId[i], $(animatedShapesId[i]).data(\"animation-duration\"), $(animatedShapesId[i]).data(\"animation-delay\"), $(animatedShapesId[i]).data(\"animation-extra\")));\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    return result;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function PauseAllEffects(animations) {\r\n" +
            "    for (var targetShape in animations) {\r\n" +
            "        for(var i = 0; i < animations[targetShape].length; i++) {\r\n" +
            "            PauseEffectsTimeline(animations[targetShape][i]);\r\n" +
            "        }\r\n" +
            "    }\r\n" +
            "}\r\n" +
            "\r\n" +
            "function RestoreAllEffects(animations) {\r\n" +
            "    for (var targetShape in animations) {\r\n" +
            "        for(var i = 0; i < animations[targetShape].length; i++) {\r\n" +
            "            RestoreEffectsTimeline(animations[targetShape][i]);\r\n" +
            "        }\r\n" +
            "    }\r\n" +
            "}\r\n" +
            "\r\n" +
            "function ResetAnimationIndicies() {\r\n" +
            "    for (var targetShape in shapeAnimationsIndices)\r\n" +
            "        shapeAnimationsIndices[targetShape] = -1;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function PrepareAllEffects(animations) {\r\n" +
            "    for (var targetShape in animations) {\r\n" +
            "        for(var i = 0; i < animations[targetShape].length; i++) {\r\n" +
            "            PrepareEffectsTimeline(animations[targetShape][i]);\r\n" +
            "        }\r\n" +
            "    }\r\n" +
            "}\r\n" +
            "\r\n" +
            "function PlayNextAnimationsForTarget(target) {\r\n" +
            "    \r\n" +
            "    if (animations[target] != null) {\r\n" +
            "    \r\n" +
            "        var index = shapeAnimationsIndices[target];\r\n" +
            "        index++;\r\n" +
            "        index = index % animations[target].length;\r\n" +
            "        \r\n" +
            "        \r\n" +
            "        if (target == 'slide' && index == 0 && shapeAnimationsIndices[target] != -1) {\r\n" +
            "            ShowNext();\r\n" +
            "            return;\r\n" +
            "        }\r\n" +
            "            \r\n" +
            "        if (shapeAnimationsIndices[target] != -1) {\r\n" +
            "            if (index > 0) {\r\n" +
            "                RestartEffectsTimeline(animations[target][index - 1]);\r\n" +
            "                PauseEffectsTimeline(animations[target][index - 1]);\r\n" +
            "                FinishEffectsTimeline(animations[target][index - 1]);\r\n" +
            "            }\r\n" +
            "            else {\r\n" +
            "                RestartEffectsTimeline(animations[target][animations[target].length - 1]);\r\n" +
            "                PauseEffectsTimeline(animations[target][animations[target].length - 1]);\r\n" +
            "                FinishEffectsTimeline(animations[target][animations[target].length - 1]);\r\n" +
            "            }\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        shapeAnimationsIndices[target] = index;\r\n" +
            "        \r\n" +
            "        PlayEffectsTimeline(animations[target][index]);\r\n" +
            "    }\r\n" +
            "    else if (target == 'slide')\r\n" +
            "    {\r\n" +
            "        if (!noAnimationSlideClick)\r\n" +
            "            noAnimationSlideClick = true;\r\n" +
            "        else\r\n" +
            "            ShowNext();\r\n" +
            "    }\r\n" +
            "}\r\n" +
            "\r\n" +
            "function PrepareEffectsTimeline(effectsCollection) {\r\n" +
            "    if (effectsCollection != null)\r\n" +
            "        for (var i = 0; i < effectsCollection.length; i++)\r\n" +
            "            effectsCollection[i].Prepare();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function PauseEffectsTimeline(effectsCollection) {\r\n" +
            "    if (effectsCollection != null)\r\n" +
            "        for (var i = 0; i < effectsCollection.length; i++)\r\n" +
            "            effectsCollection[i].Pause();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function RestartEffectsTimeline(effectsCollection) {\r\n" +
            "    if (effectsCollection != null)\r\n" +
            "        for (var i = 0; i < effectsCollection.length; i++)\r\n" +
            "            effectsCollection[i].Restart();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function PlayEffectsTimeline(effectsCollection) {\r\n" +
            "    if (effectsCollection != null)\r\n" +
            "        for (var i = 0; i < effectsCollection.length; i++)\r\n" +
            "            effectsCollection[i].Play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function RestoreEffectsTimeline(effectsCollection) {\r\n" +
            "    if (effectsCollection != null)\r\n" +
            "        for (var i = 0; i < effectsCollection.length; i++) {\r\n" +
            "            effectsCollection[i].Restore();\r\n" +
            "        }\r\n" +
            "}\r\n" +
            "\r\n" +
            "function FinishEffectsTimeline(effectsCollection) {\r\n" +
            "    if (effectsCollection != null)\r\n" +
            "        for (var i = 0; i < effectsCollection.length; i++) {\r\n" +
            "            effectsCollection[i].Finish();\r\n" +
            "        }\r\n" +
            "}\r\n" +
            "\r\n" +
            "function Fade(slideId, prevSlideId) {\r\n" +
            "    if(prevSlideId) {\r\n" +
            "        StackSlides(slideId, prevSlideId);\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    var duration = GetDuration(slideId); \r\n" +
            "    $(slideId).fadeIn(duration).promise().done(function(){\r\n" +
            "        $(prevSlideId).hide();\r\n" +
            "        PlayTransitionEnd();\r\n" +
            "    });\r\n" +
            "}\r\n" +
            "\r\n" +
            "function PushPan(slideId, prevSlideId, transitionType) {\r\n" +
            "    \r\n" +
            "    var duration = GetDuration(slideId);\r\n" +
            "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
            "    \r\n" +
            "    var translateX = 0;\r\n" +
            "    var translateY = 0;\r\n" +
            "    \r\n" +
            "    switch (direction) {\r\n" +
            "        case 'Right':\r\n" +
            "            translateX = -frameWidth;\r\n" +
            "            break;\r\n" +
            "        case 'Left':\r\n" +
            "            translateX = frameWidth;\r\n" +
            "            break;\r\n" +
            "        case 'Down':\r\n" +
            "            translateY = -frameHeight;\r\n" +
            "            break;\r\n" +
            "        case 'Up':\r\n" +
            "            translateY = frameHeight;\r\n" +
            "            break;\r\n" +
            "        default:\r\n" +
            "            alert(direction);\r\n" +
            "            break;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    $(slideId).show();\r\n" +
            "        \r\n" +
            "    if (transitionType == 'Pan')\r\n" +
            "        $(slideId).css('opacity', '0');\r\n" +
            "    $(slideId).css('transform', 'translateX(' + translateX + 'px) translateY(' + translateY + 'px)');\r\n" +
            "    StackSlides(slideId, prevSlideId);\r\n" +
            "    \r\n" +
            "    var timeline_old = anime.timeline({\r\n" +
            "        targets: prevSlideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'linear',\r\n" +
            "        complete: function(anim) {\r\n" +
            "            \r\n" +
            "            $(slideId).css('transform', '');\r\n" +
            "            $(slideId).css('opacity', '1');\r\n" +
            "            $(prevSlideId).css('transform', '');\r\n" +
            "            $(prevSlideId).css('opacity', '1');\r\n" +
            "            $(prevSlideId).hide();\r\n" +
            "            PlayTransitionEnd();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    var timeline_new = anime.timeline({\r\n" +
            "        targets: slideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'linear',\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_old.add({\r\n" +
            "        duration: duration,\r\n" +
            "        translateX: -translateX,\r\n" +
            "        translateY: -translateY,\r\n" +
            "        opacity: transitionType == 'Pan' ? 0 : 1,\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_new.add({\r\n" +
            "        duration: duration,\r\n" +
            "        translateX: 0,\r\n" +
            "        translateY: 0,\r\n" +
            "        opacity: 1,\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_old.play();\r\n" +
            "    timeline_new.play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function Pull(slideId, prevSlideId) {    \r\n" +
            "\r\n" +
            "    var duration = GetDuration(slideId);\r\n" +
            "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
            "    \r\n" +
            "    var translateX = 0;\r\n" +
            "    var translateY = 0;\r\n" +
            "    \r\n" +
            "    switch (direction) {\r\n" +
            "        case 'Right':\r\n" +
            "            translateX = frameWidth;\r\n" +
            "            break;\r\n" +
            "        case 'Left':\r\n" +
            "            translateX = -frameWidth;\r\n" +
            "            break;\r\n" +
            "        case 'Down':\r\n" +
            "            translateY = frameHeight;\r\n" +
            "            break;\r\n" +
            "        case 'Up':\r\n" +
            "            translateY = -frameHeight;\r\n" +
            "            break;\r\n" +
            "        case 'LeftDown':\r\n" +
            "            translateX = -frameWidth;\r\n" +
            "            translateY = frameHeight;\r\n" +
            "            break;\r\n" +
            "        case 'LeftUp':\r\n" +
            "            translateX = -frameWidth;\r\n" +
            "            translateY = -frameHeight;\r\n" +
            "            break;\r\n" +
            "        case 'RightDown':\r\n" +
            "            translateX = frameWidth;\r\n" +
            "            translateY = frameHeight;\r\n" +
            "            break;\r\n" +
            "        case 'RightUp':\r\n" +
            "            translateX = frameWidth;\r\n" +
            "            translateY = -frameHeight;\r\n" +
            "            break;\r\n" +
            "        default:\r\n" +
            "            alert(direction);\r\n" +
            "            break;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    $(slideId).show();\r\n" +
            "    StackSlides(prevSlideId, slideId);\r\n" +
            "    \r\n" +
            "    var timeline_old = anime.timeline({\r\n" +
            "        targets: prevSlideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'linear',\r\n" +
            "        complete: function(anim) {\r\n" +
            "            \r\n" +
            "            $(prevSlideId).css('transform', '');\r\n" +
            "            StackSlides(slideId, prevSlideId);\r\n" +
            "            $(prevSlideId).hide();\r\n" +
            "            PlayTransitionEnd();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_old.add({\r\n" +
            "        duration: duration,\r\n" +
            "        translateX: translateX,\r\n" +
            "        translateY: translateY,\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_old.play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function Cover(slideId, prevSlideId) {    \r\n" +
            "\r\n" +
            "    var duration = GetDuration(slideId);\r\n" +
            "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
            "    \r\n" +
            "    var translateX = 0;\r\n" +
            "    var translateY = 0;\r\n" +
            "    \r\n" +
            "    switch (direction) {\r\n" +
            "        case 'Right':\r\n" +
            "            translateX = -frameWidth;\r\n" +
            "            break;\r\n" +
            "        case 'Left':\r\n" +
            "            translateX = frameWidth;\r\n" +
            "            break;\r\n" +
            "        case 'Down':\r\n" +
            "            translateY = -frameHeight;\r\n" +
            "            break;\r\n" +
            "        case 'Up':\r\n" +
            "            translateY = frameHeight;\r\n" +
            "            break;\r\n" +
            "        case 'LeftDown':\r\n" +
            "            translateX = frameWidth;\r\n" +
            "            translateY = -frameHeight;\r\n" +
            "            break;\r\n" +
            "        case 'LeftUp':\r\n" +
            "            translateX = frameWidth;\r\n" +
            "            translateY = frameHeight;\r\n" +
            "            break;\r\n" +
            "        case 'RightDown':\r\n" +
            "            translateX = -frameWidth;\r\n" +
            "            translateY = -frameHeight;\r\n" +
            "            break;\r\n" +
            "        case 'RightUp':\r\n" +
            "            translateX = -frameWidth;\r\n" +
            "            translateY = frameHeight;\r\n" +
            "            break;\r\n" +
            "        default:\r\n" +
            "            alert(direction);\r\n" +
            "            break;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    StackSlides(prevSlideId, slideId);\r\n" +
            "    $(slideId).show();\r\n" +
            "    $(slideId).css('transform', 'translateX(' + translateX + 'px) translateY(' + translateY + 'px)');\r\n" +
            "    StackSlides(slideId, prevSlideId);\r\n" +
            "    \r\n" +
            "    var timeline_new = anime.timeline({\r\n" +
            "        targets: slideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'linear',\r\n" +
            "        complete: function(anim) {\r\n" +
            "            \r\n" +
            "            $(slideId).css('transform', '');\r\n" +
            "            StackSlides(slideId, prevSlideId);\r\n" +
            "            $(prevSlideId).hide();\r\n" +
            "            PlayTransitionEnd();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_new.add({\r\n" +
            "        duration: duration,\r\n" +
            "        translateX: 0,\r\n" +
            "        translateY: 0,\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_new.play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function RandomBar(slideId, prevSlideId) {\r\n" +
            "\r\n" +
            "    var duration = GetDuration(slideId);\r\n" +
            "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    var bars = GenerateBars(direction == 'Vertical', frameWidth, frameHeight, 5, 70, 1);\r\n" +
            "    ShuffleArray(bars);\r\n" +
            "\r\n" +
            "    $(slideId).css('opacity', '0.0');\r\n" +
            "    $(slideId).show();\r\n" +
            "\r\n" +
            "    StackSlides(slideId, prevSlideId);\r\n" +
            "    \r\n" +
            "    $(slideId).css('clip-path', 'url(#effectsclip)');\r\n" +
            "    \r\n" +
            "    var timeline = anime.timeline({\r\n" +
            "        targets: slideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        complete: function(anim) {\r\n" +
            "            $('#effectsclip').empty();\r\n" +
            "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "            $(slideId).css('clip-path', '');\r\n" +
            "            $(prevSlideId).hide();\r\n" +
            "            PlayTransitionEnd();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "      \r\n" +
            "    \r\n" +
            "    var finalBarsStartIndex = timeline.id;\r\n" +
            "    var i, j, k;\r\n" +
            "    var bigSteps = 1;\r\n" +
            "    var curStepBegin = 0;\r\n" +
            "    var eachStepLengh = Math.floor(bars.length / Math.max(bigSteps - 1, 1));\r\n" +
            "    \r\n" +
            "    var bigStepOpacityBase, curMinOpacity, curMaxOpacity;\r\n" +
            "    var curStepLength, curStepBars, maxBarLength;\r\n" +
            "    \r\n" +
            "    var finalBars = [];\r\n" +
            "    \r\n" +
            "    for (i = 0; i < bigSteps; i++) {\r\n" +
            "        \r\n" +
            "        bigStepOpacityBase = (1 / bigSteps) * i;\r\n" +
            "                \r\n" +
            "        curStepLength = (i < bigSteps - 1) ? eachStepLengh : bars.length - curStepBegin;\r\n" +
            "        curStepBars = bars.slice(curStepBegin, curStepBegin + curStepLength);\r\n" +
            "        maxBarLength = Math.max.apply(Math, $.map(curStepBars, function (el) { return el.length }));\r\n" +
            "        \r\n" +
            "        for (j = 0; j < maxBarLength; j++) {\r\n" +
            "            \r\n" +
            "            var microStepBars = []\r\n" +
            "            \r\n" +
            "            for(k = 0; k < curStepBars.length; k++) {\r\n" +
            "                if (j < curStepBars[k].length)\r\n" +
            "                    microStepBars.push(curStepBars[k][j]);\r\n" +
            "            }\r\n" +
            "            \r\n" +
            "            finalBars.push(microStepBars);\r\n" +
            "            \r\n" +
            "            curMinOpacity = bigStepOpacityBase + (1 / bigSteps / maxBarLength) * j;\r\n" +
            "            curMaxOpacity = bigStepOpacityBase + (1 / bigSteps / maxBarLength) * (j + 1);\r\n" +
            "            \r\n" +
            "            timeline.add({\r\n" +
            "                duration: duration / bigSteps / maxBarLength,\r\n" +
            "                opacity: [curMinOpacity, curMaxOpacity],\r\n" +
            "                easing: 'linear',\r\n" +
            "                complete: function(anim) {\r\n" +
            "                    \r\n" +
            "                    var ii = anim.id - finalBarsStartIndex - 1;\r\n" +
            "                    var jj;\r\n" +
            "                    for (jj = 0; jj < finalBars[ii].length; jj++)\r\n" +
            "                        $('#effectsclip').append(finalBars[ii][jj]);                    \r\n" +
            "                    $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "                    \r\n" +
            "                }\r\n" +
            "            });\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        curStepBegin" }));
        // Completes curStepBegin += eachStepLengh in RandomBar. With bigSteps fixed at 1,
        // eachStepLengh is floor(bars.length / max(0, 1)), which is all bars, and the outer loop
        // runs once over every bar. Micro step j gathers the j-th strip of each bar, and the
        // longest bar sets maxBarLength. With bar widths of 5 to 69 and 1-px strips, that gives up
        // to 69 micro steps. Each step raises opacity from j/maxBarLength to (j+1)/maxBarLength.
        write(" +=");
        // Ends RandomBar, whose step callback maps anim.id minus the timeline id minus one to its
        // micro step and appends those strips to #effectsclip. Flash begins here. It shows #flash
        // above the old slide for 300 ms. When that step ends, it shows the new slide at opacity
        // 0.4 with saturate 2, brightness 3 and contrast 1.5, and 100 equal keyframes bring those
        // back toward 1. At Medium speed each keyframe lasts (700 − 300) / 100 = 4 ms; at Fast,
        // (400 − 300) / 100 = 1 ms.
        write(" eachStepLengh;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    timeline.play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function Flash(slideId, prevSlideId) {\r\n" +
            "    \r\n" +
            "    var duration = GetDuration(slideId);\r\n" +
            "    \r\n" +
            "    $('#flash').show();\r\n" +
            "    StackSlides('#flash', prevSlideId);\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    var timeline = anime.timeline({\r\n" +
            "        targets: slideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        complete: function(anim) {\r\n" +
            "            \r\n" +
            "            $('#flash').hide();\r\n" +
            "            $(prevSlideId).hide();\r\n" +
            "            PlayTransitionEnd();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    var flashDuration = 300;\r\n" +
            "    var stepsCount = 100;\r\n" +
            "    \r\n" +
            "    var saturate = 2;\r\n" +
            "    var brightness = 3;\r\n" +
            "    var opacity = 0.4\r\n" +
            "    var contrast = 1.5;\r\n" +
            "    \r\n" +
            "    var durationStep = (duration - flashDuration) / stepsCount;\r\n" +
            "    var saturateStep = (saturate - 1) / stepsCount;\r\n" +
            "    var brightnessStep = (brightness - 1) / stepsCount;\r\n" +
            "    var contrastStep = (contrast - 1) / stepsCount;\r\n" +
            "    var opacityStep = (1 - opacity) / stepsCount\r\n" +
            "    \r\n" +
            "    timeline.add({\r\n" +
            "        duration: flashDuration,\r\n" +
            "        complete: function(anim) {\r\n" +
            "            \r\n" +
            "            $(slideId).css('opacity', opacity);\r\n" +
            "            $(slideId).css('filter', 'saturate(' + saturate + ') brightness(' + brightness + ') contrast(' + contrast + ')');\r\n" +
            "            $(slideId).show();\r\n" +
            "            StackSlides(slideId, prevSlideId);\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    for(var i = 0; i < stepsCount; i++) {\r\n" +
            "        \r\n" +
            "        saturate");
        // Completes saturate -= saturateStep. With saturate 2 and 100 steps, saturateStep is 0.01,
        // so keyframe k uses 2 − 0.01·(k + 1) and the last one reaches 1, up to floating-point
        // rounding.
        write(" -=");
        // Each value is reduced before its keyframe is added, so the first keyframe already uses
        // the stepped values (saturate 1.99, brightness 2.98). The starting values appear only in
        // the css set by the 300 ms flash step's completion.
        write(" saturateStep;\r\n" +
            "        brightness");
        // brightnessStep is (3 − 1) / 100 = 0.02, so brightness falls 2.98, 2.96 and so on, down
        // to 1 at the hundredth keyframe.
        write(" -=");
        // The keyframes animate only the new slide. The old slide stays below it unchanged until
        // the whole timeline completes, and that completion hides it together with #flash before
        // calling PlayTransitionEnd.
        write(" brightnessStep;\r\n" +
            "        contrast");
        // contrastStep is (1.5 − 1) / 100 = 0.005, so contrast goes 1.495, 1.49 and so on down to
        // 1. All three filter values are rebuilt into one filter string per keyframe.
        write(" -=");
        // The opacity step is (1 − 0.4) / 100 = 0.006, and opacity rises instead of falling, so
        // the keyframes go 0.406, 0.412 and so on, reaching 1 together with the filter values.
        write(" contrastStep;\r\n" +
            "        opacity");
        // The only increment among the four per-step updates: opacity climbs while saturation,
        // brightness and contrast fall, so the new slide fades in as its exaggerated colors
        // settle.
        write(" +=");
        // CubeBoxRotateOrbit moves the old slide off while the new one eases in from a precomputed
        // 3D pose; for Cube and Box a blackboard sits behind both. Take Cube, direction Left,
        // frameWidth 960. oppositeDir is 1 and translateXVal = 480 + 1000 = 1480. The new slide
        // starts at translateX 1230, rotateY 82deg and translateZ −1000, and eases to zero, while
        // the old slide moves to −1480 and −82deg. Right or Down flip every sign. Box and Orbit
        // use perspective 3000, a push of −2050 (−1900 vertically) and translateXVal = 480 − 1500
        // = −1020. GalleryConveyor follows with three-part timelines.
        write(StringHelper.concat(new String[]{" opacityStep;\r\n" +
            "        \r\n" +
            "        timeline.add({\r\n" +
            "            duration: durationStep,\r\n" +
            "            opacity: opacity,\r\n" +
            "            filter: 'saturate(' + saturate + ') brightness(' + brightness + ') contrast(' + contrast + ')'\r\n" +
            "        });\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    timeline.play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function CubeBoxRotateOrbit(slideId, prevSlideId, transitionType) {\r\n" +
            "    \r\n" +
            "    var duration = GetDuration(slideId);\r\n" +
            "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
            "    \r\n" +
            "    if (transitionType == 'Cube' || transitionType == 'Box') {\r\n" +
            "        $('#blackboard').show();\r\n" +
            "        StackSlides(prevSlideId, '#blackboard');\r\n" +
            "    }\r\n" +
            "    StackSlides(prevSlideId, slideId);\r\n" +
            "    $(slideId).show();\r\n" +
            "    \r\n" +
            "    var timeline_old = anime.timeline({\r\n" +
            "        targets: prevSlideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'linear',\r\n" +
            "        complete: function(anim) {\r\n" +
            "            \r\n" +
            "            $(slideId).css('transform', '');\r\n" +
            "            $(prevSlideId).css('transform', '');\r\n" +
            "            $(prevSlideId).hide();\r\n" +
            "            $('#blackboard').hide();\r\n" +
            "            PlayTransitionEnd();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    var timeline_new = anime.timeline({\r\n" +
            "        targets: slideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'linear',\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    var perspectiveVal = 3500;\r\n" +
            "    var translateZVal = -1000;\r\n" +
            "    var translateXVal = 0;\r\n" +
            "    var translateXValNew = 0;\r\n" +
            "    var rotateYVal = 0;\r\n" +
            "    var translateYVal = 0;\r\n" +
            "    var translateYValNew = 0;\r\n" +
            "    var rotateXVal = 0;\r\n" +
            "    var oppositeDir = (direction == 'Right' || direction == 'Down') ? -1 : 1;\r\n" +
            "    \r\n" +
            "    if (transitionType == 'Cube' || transitionType == 'Rotate') {\r\n" +
            "        if (direction == 'Left' || direction == 'Right') {\r\n" +
            "            translateXVal = oppositeDir * (frameWidth / 2 + 1000);\r\n" +
            "            translateXValNew = translateXVal - oppositeDir * 250;\r\n" +
            "            rotateYVal = oppositeDir * 82;\r\n" +
            "        }\r\n" +
            "        else {\r\n" +
            "            translateYVal = oppositeDir * (frameHeight / 2 + 1000);\r\n" +
            "            translateYValNew = translateYVal - oppositeDir * 550;\r\n" +
            "            rotateXVal = oppositeDir * (-85);\r\n" +
            "        }\r\n" +
            "    }\r\n" +
            "    else {\r\n" +
            "        perspectiveVal = 3000;\r\n" +
            "        translateZVal = -2050;\r\n" +
            "        \r\n" +
            "        if (direction == 'Left' || direction == 'Right') {\r\n" +
            "            translateXVal = oppositeDir * (frameWidth / 2 - 1500);\r\n" +
            "            translateXValNew = translateXVal + oppositeDir * 250;\r\n" +
            "            rotateYVal = oppositeDir * (-98);\r\n" +
            "        }\r\n" +
            "        else {\r\n" +
            "            translateZVal = -1900;\r\n" +
            "            translateYVal = oppositeDir * (frameHeight / 2 - 1500);\r\n" +
            "            translateYValNew = translateYVal + oppositeDir * 550;\r\n" +
            "            rotateXVal = oppositeDir * (95);\r\n" +
            "        }\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    $(prevSlideId).css('transform', 'perspective(' + perspectiveVal + 'px)');\r\n" +
            "    $(slideId).css('transform', 'perspective(' + perspectiveVal + 'px) translateX(' + translateXValNew + 'px) translateY(' + translateYValNew + 'px) rotateX(' + rotateXVal + 'deg) rotateY(' + rotateYVal + 'deg) translateZ(' + (translateZVal) + 'px)');\r\n" +
            "    \r\n" +
            "    timeline_old.add({\r\n" +
            "        duration: duration,\r\n" +
            "        translateX: [0, -translateXVal],\r\n" +
            "        translateY: [0, -translateYVal],\r\n" +
            "        rotateX: -rotateXVal,\r\n" +
            "        rotateY: -rotateYVal,\r\n" +
            "        translateZ: translateZVal,\r\n" +
            "    });    \r\n" +
            "        \r\n" +
            "    timeline_new.add({\r\n" +
            "        duration: duration,\r\n" +
            "        translateX: 0,\r\n" +
            "        rotateY: 0,\r\n" +
            "        translateY: 0,\r\n" +
            "        rotateX: 0,\r\n" +
            "        translateZ: 0\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_old.play();\r\n" +
            "    timeline_new.play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GalleryConveyor(slideId, prevSlideId, transitionType) {\r\n" +
            "    \r\n" +
            "    var duration = GetDuration(slideId);\r\n" +
            "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
            "    \r\n" +
            "    if (transitionType == 'Gallery') {\r\n" +
            "        $('#blackboard').show();\r\n" +
            "        StackSlides(prevSlideId, '#blackboard');\r\n" +
            "    }\r\n" +
            "    StackSlides(prevSlideId, slideId);\r\n" +
            "    $(slideId).show();\r\n" +
            "    \r\n" +
            "    var timeline_old = anime.timeline({\r\n" +
            "        targets: prevSlideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'easeInOutCirc',\r\n" +
            "        complete: function(anim) {\r\n" +
            "            \r\n" +
            "            $(slideId).css('transform', '');\r\n" +
            "            $(prevSlideId).css('transform', '');\r\n" +
            "            $(prevSlideId).hide();\r\n" +
            "            $('#blackboard').hide();\r\n" +
            "            PlayTransitionEnd();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    var timeline_new = anime.timeline({\r\n" +
            "        targets: slideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'easeInOutCirc',\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    var perspectiveVal = 3500;\r\n" +
            "    var translateZVal = -400;\r\n" +
            "    \r\n" +
            "    var oppositeDir = (direction == 'Right') ? -1 : 1;\r\n" +
            "    var translateZValFix = 40;\r\n" +
            "    \r\n" +
            "    var translateXVal = oppositeDir * 100;\r\n" +
            "    var translateXValNew = oppositeDir * (frameWidth + translateZValFix);\r\n" +
            "    var rotateYVal = oppositeDir * 30;\r\n" +
            "    \r\n" +
            "    $(prevSlideId).css('transform', 'perspective(' + perspectiveVal + 'px)');\r\n" +
            "    $(slideId).css('transform', 'perspective(' + perspectiveVal + 'px) translateX(' + translateXValNew + 'px) translateZ(' + translateZValFix + 'px) rotateY(' + (-rotateYVal) + 'deg)');\r\n" +
            "    \r\n" +
            "    timeline_old.add({\r\n" +
            "        duration: duration / 3,\r\n" +
            "        translateX: -translateXVal,\r\n" +
            "        rotateY: -rotateYVal,\r\n" +
            "        translateZ: translateZVal,\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_old.add({\r\n" +
            "        duration: duration / 3,\r\n" +
            "        translateX: oppositeDir * (-frameWidth) * 1.5,\r\n" +
            "        translateZ: translateZVal * 3.05,\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_old.add({\r\n" +
            "        duration: duration / 3,\r\n" +
            "        translateX: oppositeDir * (-frameWidth),\r\n" +
            "        rotateY: 0,\r\n" +
            "        translateZ: 0,\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_new.add({\r\n" +
            "        duration: duration / 3, // empty action\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_new.add({\r\n" +
            "        duration: duration / 3,\r\n" +
            "        translateX: translateXVal - oppositeDir * translateZValFix,\r\n" +
            "        translateZ: translateZVal * 1.55,\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_new.add({\r\n" +
            "        duration: duration / 3,\r\n" +
            "        translateX: 0,\r\n" +
            "        rotateY: 0,\r\n" +
            "        translateZ: 0,\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_old.play();\r\n" +
            "    timeline_new.play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function Flip(slideId, prevSlideId,) {" }));
        // Flip turns the old slide to rotateY 90deg (−90 for Left) over half the duration. Only
        // that timeline's completion starts the new slide's half, which turns from −90 (or 90)
        // back to 0. So the two halves never overlap and the total equals the full duration.
        // timeline_old's callback refers to timeline_new, declared later with var; it is only read
        // once the first half finishes. Dissolve then builds a 54 × 42 tile grid, shuffles it, and
        // shows the new slide at opacity 0 clipped by an empty #effectsclip. Over 50 steps it
        // raises opacity by 0.02 each.
        write(StringHelper.concat(new String[]{"\r\n" +
            "    \r\n" +
            "    var duration = GetDuration(slideId);\r\n" +
            "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
            "    \r\n" +
            "    $('#blackboard').show();\r\n" +
            "    StackSlides(prevSlideId, '#blackboard');\r\n" +
            "    StackSlides(prevSlideId, slideId);\r\n" +
            "    $(slideId).show();\r\n" +
            "    \r\n" +
            "    var timeline_old = anime.timeline({\r\n" +
            "        targets: prevSlideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'linear',\r\n" +
            "        complete: function(anim) {\r\n" +
            "            timeline_new.play();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    var timeline_new = anime.timeline({\r\n" +
            "        targets: slideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'linear',\r\n" +
            "        complete: function(anim) {\r\n" +
            "            \r\n" +
            "            $(slideId).css('transform', '');\r\n" +
            "            $(prevSlideId).css('transform', '');\r\n" +
            "            $(prevSlideId).hide();\r\n" +
            "            $('#blackboard').hide();\r\n" +
            "            PlayTransitionEnd();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    var perspectiveVal = 3500;\r\n" +
            "    var oppositeDir = (direction == 'Left') ? -1 : 1;\r\n" +
            "    var rotateYVal = oppositeDir * 90;\r\n" +
            "    \r\n" +
            "    $(prevSlideId).css('transform', 'perspective(' + perspectiveVal + 'px)');\r\n" +
            "    $(slideId).css('transform', 'perspective(' + perspectiveVal + 'px) rotateY(' + (-rotateYVal) + 'deg)');\r\n" +
            "    \r\n" +
            "    timeline_old.add({\r\n" +
            "        duration: duration / 2,\r\n" +
            "        rotateY: rotateYVal,\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_new.add({\r\n" +
            "        duration: duration / 2,\r\n" +
            "        rotateY: 0,\r\n" +
            "    });\r\n" +
            "\r\n" +
            "    timeline_old.play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function Dissolve(slideId, prevSlideId) {\r\n" +
            "    \r\n" +
            "    var duration = GetDuration(slideId);\r\n" +
            "    var stepsCount = 50;\r\n" +
            "    \r\n" +
            "    var tiles = GenerateDissolvePolygons(frameWidth, frameHeight, 54, 42);\r\n" +
            "    ShuffleArray(tiles);\r\n" +
            "    \r\n" +
            "    $(slideId).css('opacity', '0.0');\r\n" +
            "    $(slideId).show();\r\n" +
            "\r\n" +
            "    StackSlides(slideId, prevSlideId);\r\n" +
            "    \r\n" +
            "    $(slideId).css('clip-path', 'url(#effectsclip)');\r\n" +
            "    \r\n" +
            "    var timeline = anime.timeline({\r\n" +
            "        targets: slideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        complete: function(anim) {\r\n" +
            "            $('#effectsclip').empty();\r\n" +
            "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "            $(slideId).css('clip-path', '');\r\n" +
            "            $(prevSlideId).hide();\r\n" +
            "            PlayTransitionEnd();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "\r\n" +
            "    var indexBase = timeline.id;\r\n" +
            "    var opacityStep, curOpacity;\r\n" +
            "    var tilesCount = Math.ceil(tiles.length / stepsCount);\r\n" +
            "    \r\n" +
            "    curOpacity = 0;\r\n" +
            "    opacityStep = (1 - curOpacity) / stepsCount;\r\n" +
            "    \r\n" +
            "    for (var i = 0; i < stepsCount; i++) {\r\n" +
            "        \r\n" +
            "        timeline.add({\r\n" +
            "            duration: duration / stepsCount,\r\n" +
            "            opacity: [curOpacity, curOpacity + opacityStep],\r\n" +
            "            easing: 'linear',\r\n" +
            "            complete: function(anim) {\r\n" +
            "                \r\n" +
            "                var j = anim.id - indexBase - 1;\r\n" +
            "                \r\n" +
            "                for (var k = tilesCount * j; k < tilesCount * (j + 1) && k < tiles.length; k++)\r\n" +
            "                    $('#effectsclip').append(tiles[k]);\r\n" +
            "                \r\n" +
            "                $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "            }\r\n" +
            "        });\r\n" +
            "        \r\n" +
            "        curOpacity" }));
        // Completes curOpacity += opacityStep in Dissolve. Step j appends tiles from tilesCount·j
        // up to, but not including, tilesCount·(j + 1). With 2268 tiles and 50 steps, tilesCount
        // is ceil(45.36) = 46, so step 49 starts at 2254 and the k < tiles.length bound stops it
        // at 2267, the last tile.
        write(" +=");
        // FlythroughWarp runs the same keyframes forward for In and backward for Out. With Out,
        // the new slide shrinks from scale 4 and opacity 0 to normal, while the old one shrinks to
        // half size. Switch brings the new slide to the front at the midpoint of the old slide's
        // swing. Reveal and Ferris fade the old slide over half the duration and start the new one
        // from its completion. Comb splits the old slide into eight clipped clones that leave in
        // alternating directions. Wheel, Shape, Split and Wipe only build polygon lists and share
        // AnimatePolygons, which adds one polygon per step while opacity climbs from 0.8 to 1.
        write(StringHelper.concat(new String[]{" opacityStep;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    timeline.play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function FlythroughWarp(slideId, prevSlideId, transitionType) {\r\n" +
            "    \r\n" +
            "    var duration = GetDuration(slideId);\r\n" +
            "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
            "    var hasBounce = $(slideId).data(\"transitionExtra\") == 'HasBounce';\r\n" +
            "    var animeDirection = direction == 'In' ? 'normal' : 'reverse';\r\n" +
            "    \r\n" +
            "    if (transitionType == 'Warp' && direction == 'In') {\r\n" +
            "        $('#blackboard').show();\r\n" +
            "        StackSlides(prevSlideId, '#blackboard');\r\n" +
            "    }\r\n" +
            "    if (direction == 'In')\r\n" +
            "        StackSlides(prevSlideId, slideId);\r\n" +
            "    else\r\n" +
            "        StackSlides(slideId, prevSlideId);\r\n" +
            "    \r\n" +
            "    $(slideId).show();\r\n" +
            "    \r\n" +
            "    var timeline_outside = anime.timeline({\r\n" +
            "        targets: direction == 'In' ? prevSlideId : slideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: (direction == 'Out' && hasBounce) ? 'easeInBounce' : 'easeInOutExpo',\r\n" +
            "        direction: animeDirection,\r\n" +
            "        complete: function(anim) {\r\n" +
            "            \r\n" +
            "            $(slideId).css('transform', '');\r\n" +
            "            $(slideId).css('opacity', '1');\r\n" +
            "            $(prevSlideId).css('transform', '');\r\n" +
            "            $(prevSlideId).css('opacity', '1');\r\n" +
            "            $(prevSlideId).hide();\r\n" +
            "            $('#blackboard').hide();\r\n" +
            "            PlayTransitionEnd();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    var timeline_inside = anime.timeline({\r\n" +
            "        targets: direction == 'In' ? slideId: prevSlideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        direction: animeDirection,\r\n" +
            "        easing: (direction == 'In' && hasBounce) ? 'easeOutBounce' : 'easeInOutExpo',\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_outside.add({\r\n" +
            "        duration: duration,\r\n" +
            "        scale: [1, 4],\r\n" +
            "        opacity: [1, 0],\r\n" +
            "    });    \r\n" +
            "        \r\n" +
            "    timeline_inside.add({\r\n" +
            "        duration: duration,\r\n" +
            "        scale: [0.5, 1],\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_outside.play();\r\n" +
            "    timeline_inside.play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function Switch(slideId, prevSlideId) {\r\n" +
            "    \r\n" +
            "    var duration = GetDuration(slideId);\r\n" +
            "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
            "    \r\n" +
            "    $('#blackboard').show();\r\n" +
            "    StackSlides(prevSlideId, '#blackboard');\r\n" +
            "    StackSlides(prevSlideId, slideId);\r\n" +
            "    \r\n" +
            "    var timeline_old = anime.timeline({\r\n" +
            "        targets: prevSlideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'linear',\r\n" +
            "        complete: function(anim) {\r\n" +
            "            \r\n" +
            "            $(slideId).css('transform', '');\r\n" +
            "            $(prevSlideId).css('transform', '');\r\n" +
            "            $(prevSlideId).hide();\r\n" +
            "            $('#blackboard').hide();\r\n" +
            "            PlayTransitionEnd();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    var timeline_new = anime.timeline({\r\n" +
            "        targets: slideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'linear',\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    var perspectiveVal = 3000;\r\n" +
            "    var translateZVal = -800;\r\n" +
            "    \r\n" +
            "    var oppositeDir = (direction == 'Right') ? -1 : 1;\r\n" +
            "    \r\n" +
            "    var translateXVal = oppositeDir * 100;\r\n" +
            "    var translateXValNew = translateXVal + oppositeDir * (-frameWidth / 2);\r\n" +
            "    var rotateYVal = oppositeDir * 40;\r\n" +
            "    \r\n" +
            "    $(prevSlideId).css('transform', 'perspective(' + perspectiveVal + 'px)');\r\n" +
            "    $(slideId).css('transform', 'perspective(' + perspectiveVal + 'px) translateX(' + (-translateXValNew / 2) + 'px) translateZ(' + (translateZVal / 2) + 'px) rotateY(' + (-rotateYVal / 2) + 'deg)');\r\n" +
            "    $(slideId).show();\r\n" +
            "    \r\n" +
            "    timeline_old.add({\r\n" +
            "        duration: duration / 2,\r\n" +
            "        translateX: [0, translateXVal],\r\n" +
            "        rotateY: [0, rotateYVal],\r\n" +
            "        translateZ: [0, translateZVal],\r\n" +
            "        complete: function(anim) {\r\n" +
            "            \r\n" +
            "            StackSlides(slideId, prevSlideId);\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_old.add({\r\n" +
            "        duration: duration / 2,\r\n" +
            "        translateX: [translateXVal, translateXVal / 2],\r\n" +
            "        rotateY: [rotateYVal, rotateYVal / 2],\r\n" +
            "        translateZ: [translateZVal, translateZVal / 2],\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    timeline_new.add({\r\n" +
            "        duration: duration / 2,\r\n" +
            "        translateX: [-translateXValNew / 2, -translateXValNew],\r\n" +
            "        rotateY: [-rotateYVal / 2, -rotateYVal],\r\n" +
            "        translateZ: [translateZVal / 2, translateZVal],\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    timeline_new.add({\r\n" +
            "        duration: duration / 2,\r\n" +
            "        translateX: [-translateXValNew, 0],\r\n" +
            "        rotateY: [-rotateYVal, 0],\r\n" +
            "        translateZ: [translateZVal, 0]\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_old.play();\r\n" +
            "    timeline_new.play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function Reveal(slideId, prevSlideId) {\r\n" +
            "    \r\n" +
            "    var duration = GetDuration(slideId);\r\n" +
            "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
            "    var throughBlack = $(slideId).data(\"transitionExtra\") == 'ThroughBlack';\r\n" +
            "    \r\n" +
            "    if (throughBlack) {\r\n" +
            "        $('#blackboard').show();\r\n" +
            "        StackSlides(prevSlideId, '#blackboard');\r\n" +
            "    }\r\n" +
            "    StackSlides(prevSlideId, slideId);\r\n" +
            "    \r\n" +
            "    var timeline_old = anime.timeline({\r\n" +
            "        targets: prevSlideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'linear',\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    var timeline_new = anime.timeline({\r\n" +
            "        targets: slideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'linear',\r\n" +
            "        complete: function(anim) {\r\n" +
            "            $(slideId).css('transform', '');\r\n" +
            "            $(prevSlideId).css('opacity', '1');\r\n" +
            "            $(prevSlideId).css('transform', '');\r\n" +
            "            $(prevSlideId).hide();\r\n" +
            "            $('#blackboard').hide();\r\n" +
            "            PlayTransitionEnd();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    var perspectiveVal = 3000;\r\n" +
            "    var translateZVal = 100;\r\n" +
            "    var oppositeDir = (direction == 'Right') ? -1 : 1;\r\n" +
            "    \r\n" +
            "    var translateXVal = oppositeDir * -40;\r\n" +
            "    var translateXValNew = 10;\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    $(prevSlideId).css('transform', 'perspective(' + perspectiveVal + 'px)');\r\n" +
            "    $(slideId).css('transform', 'perspective(' + perspectiveVal + 'px) translateX(' + translateXValNew + 'px) translateZ(' + translateZVal + 'px)');\r\n" +
            "    $(slideId).css('opacity', '0');\r\n" +
            "    $(slideId).show();\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    timeline_old.add({\r\n" +
            "        duration: duration / 2,\r\n" +
            "        translateX: [0, translateXVal],\r\n" +
            "        translateZ: [0, translateZVal * 2],\r\n" +
            "        opacity: [1, 0],\r\n" +
            "        complete: function(anim) {\r\n" +
            "            timeline_new.play();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    timeline_new.add({\r\n" +
            "        duration: duration / 2,\r\n" +
            "        opacity: [0, 1],\r\n" +
            "        translateX: [translateXValNew, 0],\r\n" +
            "        translateZ: [translateZVal, 0],\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_old.play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function Ferris(slideId, prevSlideId) {\r\n" +
            "    \r\n" +
            "    var duration = GetDuration(slideId);\r\n" +
            "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
            "\r\n" +
            "    StackSlides(prevSlideId, slideId);\r\n" +
            "    \r\n" +
            "    var timeline_old = anime.timeline({\r\n" +
            "        targets: prevSlideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'linear',\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    var timeline_new = anime.timeline({\r\n" +
            "        targets: slideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'linear',\r\n" +
            "        complete: function(anim) {\r\n" +
            "            $(slideId).css('transform', '');\r\n" +
            "            $(prevSlideId).css('opacity', '1');\r\n" +
            "            $(prevSlideId).css('transform', '');\r\n" +
            "            $(prevSlideId).hide();\r\n" +
            "            $('#blackboard').hide();\r\n" +
            "            PlayTransitionEnd();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    var perspectiveVal = 3000;\r\n" +
            "    var translateZVal = -500;\r\n" +
            "    var oppositeDir = (direction == 'Right') ? -1 : 1;\r\n" +
            "    \r\n" +
            "    var translateXVal = oppositeDir * -150;\r\n" +
            "    var translateXValNew = 10;\r\n" +
            "    var translateYVal = 600;\r\n" +
            "    var rotateYVal = oppositeDir * 20;\r\n" +
            "    var rotateZVal = oppositeDir * 10;\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    $(prevSlideId).css('transform', 'perspective(' + perspectiveVal + 'px)');\r\n" +
            "    $(slideId).css('transform', 'perspective(' + perspectiveVal + 'px) translateX(' + translateXVal + 'px) translateY(' + (-translateYVal) + 'px) translateZ(' + translateZVal + 'px) rotateY(' + (-rotateYVal) + 'deg) rotateZ(' + (-rotateZVal) + 'deg)');\r\n" +
            "    $(slideId).css('opacity', '0');\r\n" +
            "    $(slideId).show();\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    timeline_old.add({\r\n" +
            "        duration: duration / 2,\r\n" +
            "        translateX: [0, translateXVal],\r\n" +
            "        translateY: [0, translateYVal],\r\n" +
            "        translateZ: [0, translateZVal],\r\n" +
            "        rotateY: [0, rotateYVal],\r\n" +
            "        rotateZ: [0, rotateZVal],\r\n" +
            "        opacity: [1, 0],\r\n" +
            "        complete: function(anim) {\r\n" +
            "            timeline_new.play();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    timeline_new.add({\r\n" +
            "        duration: duration / 2,\r\n" +
            "        translateX: [translateXVal, 0],\r\n" +
            "        translateY: [-translateYVal, 0],\r\n" +
            "        translateZ: [translateZVal, 0],\r\n" +
            "        rotateY: [-rotateYVal, 0],\r\n" +
            "        rotateZ: [-rotateZVal, 0],\r\n" +
            "        opacity: [0, 1],\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_old.play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function Honeycomb(slideId, prevSlideId) {\r\n" +
            "    \r\n" +
            "    var duration = GetDuration(slideId) * 2;\r\n" +
            "    \r\n" +
            "    var blackboardClone = null;\r\n" +
            "    if (prevSlideId == null)\r\n" +
            "    {\r\n" +
            "        blackboardClone = $('#blackboard').clone();\r\n" +
            "        blackboardClone.attr('id', 'blackboardClone');\r\n" +
            "        blackboardClone.insertBefore('#svgdiv');\r\n" +
            "        prevSlideId = '#blackboardClone';\r\n" +
            "    }\r\n" +
            "\r\n" +
            "    StackSlides(prevSlideId, '#blackboard');\r\n" +
            "    $('#blackboard').show();\r\n" +
            "    \r\n" +
            "    var polys_old = GenerateHoneycombPolygons(true);\r\n" +
            "    var polys_new = GenerateHoneycombPolygons(false);\r\n" +
            "    $('#effectsclip').append(polys_old);\r\n" +
            "    $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "    $(prevSlideId).css('clip-path', 'url(#effectsclip)');\r\n" +
            "    \r\n" +
            "    var oldScaleVal = 10;\r\n" +
            "    var oldTranslateXVal = -10;\r\n" +
            "    var oldTranslateYVal = -40;\r\n" +
            "    var oldRotateZVal = -60;\r\n" +
            "    \r\n" +
            "    var newScaleVal = 0.3;\r\n" +
            "    var newRotateZVal = 70;\r\n" +
            "    \r\n" +
            "    var timeline_old = anime.timeline({\r\n" +
            "        targets: prevSlideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'easeInQuad',\r\n" +
            "        complete: function(anim) {\r\n" +
            "            $('#effectsclip').empty();\r\n" +
            "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "            $(prevSlideId).css('clip-path', '');\r\n" +
            "            $(prevSlideId).css('transform', '');\r\n" +
            "            $(prevSlideId).hide();\r\n" +
            "            if (blackboardClone != null)\r\n" +
            "                blackboardClone.remove();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    var timeline_new = anime.timeline({\r\n" +
            "        targets: slideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'easeOutSine',\r\n" +
            "        complete: function(anim) {\r\n" +
            "            $('#effectsclip1').empty();\r\n" +
            "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "            $(slideId).css('clip-path', '');\r\n" +
            "            PlayTransitionEnd();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    timeline_old.add({\r\n" +
            "        duration: duration,\r\n" +
            "        scaleX: oldScaleVal,\r\n" +
            "        scaleY: oldScaleVal,\r\n" +
            "        translateX: oldTranslateXVal,\r\n" +
            "        translateY: oldTranslateYVal,\r\n" +
            "        rotateZ: oldRotateZVal\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_new.add({\r\n" +
            "        duration: duration / 1.5,\r\n" +
            "        scaleX: [newScaleVal, 1],\r\n" +
            "        scaleY: [newScaleVal, 1],\r\n" +
            "        rotateZ: [newRotateZVal, 0]\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    var timeline_remove = anime.timeline({\r\n" +
            "        autoplay: false,\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    for (var i = 0; i < polys_old.length; i++) {\r\n" +
            "        timeline_remove.add({\r\n" +
            "            duration: duration / 1.5 / polys_old.length,\r\n" +
            "            complete: function(anim) {\r\n" +
            "                $('#effectsclip').find('polygon:first').remove();\r\n" +
            "                $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "            }\r\n" +
            "        });\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    var timeline_add = anime.timeline({\r\n" +
            "        autoplay: false,\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    var indexBase = timeline_add.id;\r\n" +
            "    \r\n" +
            "    for (var i = 0; i < polys_new.length; i++) {\r\n" +
            "        timeline_add.add({\r\n" +
            "            duration: duration / 1.5 / polys_new.length,\r\n" +
            "            complete: function(anim) {\r\n" +
            "                var j = anim.id - indexBase - 1;\r\n" +
            "                $('#effectsclip1').append(polys_new[j]);\r\n" +
            "                $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "            }\r\n" +
            "        });\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    var timeline_delay = anime.timeline({\r\n" +
            "        autoplay: false,\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline_delay.add({\r\n" +
            "        duration: duration / 3,\r\n" +
            "        complete: function(anim) {\r\n" +
            "            \r\n" +
            "            $('#blackboard').css(\"z-index\", 1);\r\n" +
            "            $(slideId).css(\"z-index\", 2);\r\n" +
            "            $(prevSlideId).css(\"z-index\", 3);\r\n" +
            "    \r\n" +
            "            $(slideId).css('transform', 'scaleX(' + (newScaleVal) + ') scaleY(' + (newScaleVal) + ') rotateZ(' + (newRotateZVal) + 'deg)');\r\n" +
            "            $(slideId).css('clip-path', 'url(#effectsclip1)');\r\n" +
            "            $(slideId).show();\r\n" +
            "            timeline_new.play();\r\n" +
            "            timeline_add.play();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    \r\n" +
            "    timeline_old.play();\r\n" +
            "    timeline_delay.play();\r\n" +
            "    timeline_remove.play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function Comb(slideId, prevSlideId) {\r\n" +
            "    \r\n" +
            "    var duration = GetDuration(slideId);\r\n" +
            "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
            "    var horizontal = direction == 'Horizontal';\r\n" +
            "    \r\n" +
            "    if (prevSlideId == null) \r\n" +
            "        prevSlideId = '#blackboard';\r\n" +
            "\r\n" +
            "    StackSlides(prevSlideId, slideId);\r\n" +
            "    $(slideId).show();\r\n" +
            "    \r\n" +
            "    var timeline1 = CreateCloneAndTimeline(prevSlideId, 1);\r\n" +
            "    var timeline2 = CreateCloneAndTimeline(prevSlideId, 2);\r\n" +
            "    var timeline3 = CreateCloneAndTimeline(prevSlideId, 3);\r\n" +
            "    var timeline4 = CreateCloneAndTimeline(prevSlideId, 4);\r\n" +
            "    var timeline5 = CreateCloneAndTimeline(prevSlideId, 5);\r\n" +
            "    var timeline6 = CreateCloneAndTimeline(prevSlideId, 6);\r\n" +
            "    var timeline7 = CreateCloneAndTimeline(prevSlideId, 7);\r\n" +
            "    var timeline8 = CreateCloneAndTimeline(prevSlideId, 8);\r\n" +
            "    \r\n" +
            "    $(prevSlideId).hide();\r\n" +
            "    \r\n" +
            "    var polys = GenerateCombPolygons(direction);\r\n" +
            "    $('#effectsclip1').append(polys[0]);\r\n" +
            "    $('#effectsclip2').append(polys[1]);\r\n" +
            "    $('#effectsclip3').append(polys[2]);\r\n" +
            "    $('#effectsclip4').append(polys[3]);\r\n" +
            "    $('#effectsclip5').append(polys[4]);\r\n" +
            "    $('#effectsclip6').append(polys[5]);\r\n" +
            "    $('#effectsclip7').append(polys[6]);\r\n" +
            "    $('#effectsclip8').append(polys[7]);\r\n" +
            "    \r\n" +
            "    $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "    \r\n" +
            "    var translateXVal = horizontal ? frameWidth + 10 : 0;\r\n" +
            "    var translateYVal = horizontal ? 0 : frameHeight + 10;\r\n" +
            "    var delayVal = horizontal ? 150 : 0;\r\n" +
            "    \r\n" +
            "    timeline1.add({\r\n" +
            "        duration: duration,\r\n" +
            "        translateX: translateXVal,\r\n" +
            "        translateY: translateYVal\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline2.add({\r\n" +
            "        duration: duration,\r\n" +
            "        translateX: -translateXVal,\r\n" +
            "        translateY: -translateYVal\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline3.add({\r\n" +
            "        duration: duration,\r\n" +
            "        delay: delayVal,\r\n" +
            "        translateX: translateXVal,\r\n" +
            "        translateY: translateYVal\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline4.add({\r\n" +
            "        duration: duration,\r\n" +
            "        delay: delayVal,\r\n" +
            "        translateX: -translateXVal,\r\n" +
            "        translateY: -translateYVal\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline5.add({\r\n" +
            "        duration: duration,\r\n" +
            "        delay: delayVal * 2,\r\n" +
            "        translateX: translateXVal,\r\n" +
            "        translateY: translateYVal\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline6.add({\r\n" +
            "        duration: duration,\r\n" +
            "        delay: delayVal * 2,\r\n" +
            "        translateX: -translateXVal,\r\n" +
            "        translateY: -translateYVal\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline7.add({\r\n" +
            "        duration: duration,\r\n" +
            "        delay: delayVal * 3,\r\n" +
            "        translateX: translateXVal,\r\n" +
            "        translateY: translateYVal\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline8.add({\r\n" +
            "        duration: duration,\r\n" +
            "        delay: delayVal * 3,\r\n" +
            "        translateX: -translateXVal,\r\n" +
            "        translateY: -translateYVal,\r\n" +
            "        complete: function(anim) {\r\n" +
            "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "            PlayTransitionEnd();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    timeline1.play();\r\n" +
            "    timeline2.play();\r\n" +
            "    timeline3.play();\r\n" +
            "    timeline4.play();\r\n" +
            "    timeline5.play();\r\n" +
            "    timeline6.play();\r\n" +
            "    timeline7.play();\r\n" +
            "    timeline8.play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function CreateCloneAndTimeline(slideId, cloneNumber) {\r\n" +
            "    \r\n" +
            "    var cloneId = '#slideclone' + cloneNumber;\r\n" +
            "    var effectsId = '#effectsclip' + cloneNumber;\r\n" +
            "    var clone = $(slideId).clone();\r\n" +
            "    clone.attr('id', 'slideclone' + cloneNumber);\r\n" +
            "    clone.css('clip-path', 'url(' + effectsId + ')');\r\n" +
            "    clone.insertBefore('#svgdiv');\r\n" +
            "    clone.show();\r\n" +
            "    \r\n" +
            "    var timeline_clone = anime.timeline({\r\n" +
            "        targets: cloneId,\r\n" +
            "        autoplay: false,\r\n" +
            "        easing: 'easeInCubic',\r\n" +
            "        complete: function(anim) {\r\n" +
            "            \r\n" +
            "            $(effectsId).empty();\r\n" +
            "            $(cloneId).remove();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    return timeline_clone;\r\n" +
            "}\r\n" +
            "\r\n" +
            "\r\n" +
            "function Wheel(slideId, prevSlideId, wheelType) {\r\n" +
            "    \r\n" +
            "    var stepsCount = 160;\r\n" +
            "    var sectors = GenerateWheelSectors(wheelType, stepsCount, frameWidth, frameHeight);\r\n" +
            "    \r\n" +
            "    AnimatePolygons(slideId, prevSlideId, sectors);\r\n" +
            "}\r\n" +
            "\r\n" +
            "function Shape(slideId, prevSlideId, shapeType) {\r\n" +
            "    \r\n" +
            "    var stepsCount = 150;\r\n" +
            "    \r\n" +
            "    var polys = [];\r\n" +
            "    if (shapeType == 'Circle')\r\n" +
            "        polys = GenerateCircles(stepsCount, frameWidth, frameHeight);\r\n" +
            "    else\r\n" +
            "        polys = GenerateShapePolygons(stepsCount, shapeType, frameWidth, frameHeight);\r\n" +
            "    \r\n" +
            "    AnimatePolygons(slideId, prevSlideId, polys);\r\n" +
            "}\r\n" +
            "\r\n" +
            "function Split(slideId, prevSlideId) {\r\n" +
            "    \r\n" +
            "    var stepsCount = 150;\r\n" +
            "    \r\n" +
            "    var out = $(slideId).data(\"transitionDirection\") == 'Out';\r\n" +
            "    var horizontal = $(slideId).data(\"transitionExtra\") == 'Horizontal';\r\n" +
            "    \r\n" +
            "    var polys = [];\r\n" +
            "    polys = GenerateSplitPolygons(stepsCount, frameWidth, frameHeight, horizontal, out);\r\n" +
            "    \r\n" +
            "    AnimatePolygons(slideId, prevSlideId, polys);\r\n" +
            "}\r\n" +
            "\r\n" +
            "function Wipe(slideId, prevSlideId) {\r\n" +
            "\r\n" +
            "    var stepsCount = 150;\r\n" +
            "    \r\n" +
            "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
            "    \r\n" +
            "    var polys = [];\r\n" +
            "    polys = GenerateWipePolygons(stepsCount, direction, frameWidth, frameHeight);\r\n" +
            "    \r\n" +
            "    AnimatePolygons(slideId, prevSlideId, polys);\r\n" +
            "}\r\n" +
            "\r\n" +
            "function AnimatePolygons(slideId, prevSlideId, polys) {\r\n" +
            "    \r\n" +
            "    var duration = GetDuration(slideId);\r\n" +
            "    var stepsCount = polys.length;\r\n" +
            "    var curOpacity = 0.8;\r\n" +
            "    \r\n" +
            "    $(slideId).css('opacity', curOpacity);\r\n" +
            "    $(slideId).show();\r\n" +
            "\r\n" +
            "    StackSlides(slideId, prevSlideId);\r\n" +
            "    \r\n" +
            "    $(slideId).css('clip-path', 'url(#effectsclip)');\r\n" +
            "    \r\n" +
            "    var timeline = anime.timeline({\r\n" +
            "        targets: slideId,\r\n" +
            "        autoplay: false,\r\n" +
            "        complete: function(anim) {\r\n" +
            "            $('#effectsclip').empty();\r\n" +
            "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "            $(slideId).css('clip-path', '');\r\n" +
            "            $(prevSlideId).hide();\r\n" +
            "            PlayTransitionEnd();\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "\r\n" +
            "    var indexBase = timeline.id;\r\n" +
            "    var opacityStep = (1 - curOpacity) / stepsCount;\r\n" +
            "    \r\n" +
            "    for (var i = 0; i < stepsCount; i++) {\r\n" +
            "        \r\n" +
            "        timeline.add({\r\n" +
            "            duration: duration / stepsCount,\r\n" +
            "            opacity: [curOpacity, curOpacity + opacityStep],\r\n" +
            "            easing: 'linear',\r\n" +
            "            complete: function(anim) {\r\n" +
            "                \r\n" +
            "                var j = anim.id - indexBase - 1;\r\n" +
            "                $('#effectsclip').append(polys[j]);\r\n" +
            "                $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "            }\r\n" +
            "        });\r\n" +
            "        \r\n" +
            "        curOpacity += opacityStep;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    timeline.play();\r\n" +
            "}\r\n" +
            "\r\n" +
            "function AnimatePolygonsForShape(shapeId, polys, duration, delay, slowerCenter) {\r\n" +
            "\r\n" +
            "    var stepsCount = polys.length;\r\n" +
            "    \r\n" +
            "    var clipId = shapeId.replace(' > #', '') + '-clip';\r\n" +
            "    var width = parseInt($(shapeId).css('width').replace('px', ''));\r\n" +
            "    var height = parseInt($(shapeId).css('height').replace('px', ''));\r\n" +
            "    var curOpacity = 0.4;\r\n" +
            "    \r\n" +
            "    if ($(clipId).length == 0) {\r\n" +
            "        $('#svgdiv > svg > defs').append('<clipPath id=\"' + clipId.replace('#', '') + '\" viewbox=\"0 0 ' + width + ' ' + height + '\"></clipPath>');\r\n" +
            "        $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    var timeline = anime.timeline({\r\n" +
            "        targets: shapeId,\r\n" +
            "        autoplay: false,\r\n" +
            "        begin: function(anim) {\r\n" +
            "            $(shapeId).show();\r\n" +
            "            $(shapeId).css('opacity', curOpacity)\r\n" +
            "            $(shapeId).css('clip-path', 'url(' + clipId + ')');\r\n" +
            "        },\r\n" +
            "        complete: function(anim) {\r\n" +
            "            $(clipId).empty();\r\n" +
            "            $(shapeId).css('clip-path', '');\r\n" +
            "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "\r\n" +
            "    var indexBase = timeline.id;\r\n" +
            "    var opacityStep = (1 - curOpacity) / stepsCount;\r\n" +
            "    timelinePolysCache[indexBase] = polys;\r\n" +
            "    \r\n" +
            "    for (var i = 0; i < stepsCount; i++) {\r\n" +
            "        \r\n" +
            "        var slowingCoef = slowerCenter ? (Math.abs(stepsCount / 2 - i) / stepsCount + 0.75) : 1;\r\n" +
            "        \r\n" +
            "        timeline.add({\r\n" +
            "            duration: duration / stepsCount * slowingCoef,\r\n" +
            "            delay: (i == 0) ? delay : 0,\r\n" +
            "            opacity: [curOpacity, curOpacity + opacityStep],\r\n" +
            "            easing: 'linear',\r\n" +
            "            complete: function(anim) {\r\n" +
            "                \r\n" +
            "                var j = anim.id - indexBase - 1;\r\n" +
            "                clipContentCache[indexBase] += timelinePolysCache[indexBase][j];\r\n" +
            "                $(clipId).html(clipContentCache[indexBase]);\r\n" +
            "            }\r\n" +
            "        });\r\n" +
            "        \r\n" +
            "        curOpacity += opacityStep;\r\n" +
            "    }\r\n" +
            "\r\n" +
            "    return timeline;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function AnimatePolygonsForShapeExit(shapeId, polys, duration, delay, removeLast, slowerCenter) {\r\n" +
            "\r\n" +
            "    var stepsCount = polys.length;\r\n" +
            "    \r\n" +
            "    var clipId = shapeId.replace(' > #', '') + '-clip';\r\n" +
            "    var width = parseInt($(shapeId).css('width').replace('px', ''));\r\n" +
            "    var height = parseInt($(shapeId).css('height').replace('px', ''));\r\n" +
            "    var curOpacity = 1.0;\r\n" +
            "    \r\n" +
            "    if ($(clipId).length == 0) {\r\n" +
            "        $('#svgdiv > svg > defs').append('<clipPath id=\"' + clipId.replace('#', '') + '\" viewbox=\"0 0 ' + width + ' ' + height + '\"></clipPath>');\r\n" +
            "        $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    var timeline = anime.timeline({\r\n" +
            "        targets: shapeId,\r\n" +
            "        autoplay: false,\r\n" +
            "        begin: function(anim) {\r\n" +
            "\r\n" +
            "            $(clipId).empty();\r\n" +
            "            for (var ii = 0; ii < stepsCount; ii++)\r\n" +
            "                clipContentCache[anim.id] += timelinePolysCache[anim.id][ii] + '\\n';\r\n" +
            "                \r\n" +
            "            $(clipId).html(clipContentCache[anim.id]);\r\n" +
            "            $(shapeId).css('clip-path', 'url(' + clipId + ')');\r\n" +
            "        },\r\n" +
            "        complete: function(anim) {\r\n" +
            "            $(shapeId).hide();\r\n" +
            "            $(clipId).empty();\r\n" +
            "            $(shapeId).css('clip-path', '');\r\n" +
            "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "\r\n" +
            "    var indexBase = timeline.id;\r\n" +
            "    var opacityStep = curOpacity / stepsCount;\r\n" +
            "    timelinePolysCache[indexBase] = polys;\r\n" +
            "    \r\n" +
            "    for (var i = 0; i < stepsCount; i++) {\r\n" +
            "        \r\n" +
            "        var slowingCoef = slowerCenter ? (Math.abs(stepsCount / 2 - i) / stepsCount + 0.75) : 1;\r\n" +
            "        \r\n" +
            "        timeline.add({\r\n" +
            "            duration: duration / stepsCount * slowingCoef,\r\n" +
            "            delay: (i == 0) ? delay : 0,\r\n" +
            "            opacity: [curOpacity, curOpacity - opacityStep],\r\n" +
            "            easing: 'linear',\r\n" +
            "            complete: function(anim) {\r\n" +
            "                if (removeLast)\r\n" +
            "                    clipContentCache[indexBase] = RemoveLastString(clipContentCache[indexBase], 1);\r\n" +
            "                else\r\n" +
            "                    clipContentCache[indexBase] = RemoveFirstString(clipContentCache[indexBase], 1);\r\n" +
            "                \r\n" +
            "                $(clipId).html(clipContentCache[indexBase]);\r\n" +
            "            }\r\n" +
            "        });\r\n" +
            "        \r\n" +
            "        curOpacity -= opacityStep;\r\n" +
            "    }\r\n" +
            "\r\n" +
            "    return timeline;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function AnimateRandomBarsForShapes(shapeId, bars, duration, delay) {\r\n" +
            "\r\n" +
            "    var clipId = shapeId.replace(' > #', '') + '-clip';\r\n" +
            "    var width = parseInt($(shapeId).css('width').replace('px', ''));\r\n" +
            "    var height = parseInt($(shapeId).css('height').replace('px', ''));\r\n" +
            "    var curOpacity = 0.0;\r\n" +
            "    \r\n" +
            "    if ($(clipId).length == 0) {\r\n" +
            "        $('#svgdiv > svg > defs').append('<clipPath id=\"' + clipId.replace('#', '') + '\" viewbox=\"0 0 ' + width + ' ' + height + '\"></clipPath>');\r\n" +
            "        $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    var bigSteps = 1;\r\n" +
            "    var curStepBegin = 0;\r\n" +
            "    var eachStepLengh = Math.floor(bars.length / Math.max(bigSteps - 1, 1));\r\n" +
            "    \r\n" +
            "    var bigStepOpacityBase, curMinOpacity, curMaxOpacity;\r\n" +
            "    var curStepLength, curStepBars, maxBarLength;\r\n" +
            "    \r\n" +
            "    var finalBars = [];\r\n" +
            "    var maxBarLengths = [];\r\n" +
            "    \r\n" +
            "    for (var i = 0; i < bigSteps; i++) {\r\n" +
            "                \r\n" +
            "        curStepLength = (i < bigSteps - 1) ? eachStepLengh : bars.length - curStepBegin;\r\n" +
            "        curStepBars = bars.slice(curStepBegin, curStepBegin + curStepLength);\r\n" +
            "        maxBarLength = Math.max.apply(Math, $.map(curStepBars, function (el) { return el.length }));\r\n" +
            "        maxBarLengths.push(maxBarLength);\r\n" +
            "        \r\n" +
            "        for (var j = 0; j < maxBarLength; j++) {\r\n" +
            "            \r\n" +
            "            var microStepBars = []\r\n" +
            "            \r\n" +
            "            for(var k = 0; k < curStepBars.length; k++) {\r\n" +
            "                if (j < curStepBars[k].length)\r\n" +
            "                    microStepBars.push(curStepBars[k][j]);\r\n" +
            "            }\r\n" +
            "            \r\n" +
            "            finalBars.push(microStepBars);\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        curStepBegin" }));
        // Completes curStepBegin += eachStepLengh in AnimateRandomBarsForShapes. This first pass
        // only flattens the bars into finalBars, one entry per micro step, and records
        // maxBarLength for each big step. The second pass, after the timeline exists, stores
        // finalBars in timelineBarsCache under the timeline's id and adds one keyframe per micro
        // step, reading the recorded lengths back in the same order.
        write(" +=");
        // The clip id comes from the shape selector: '#slide-3 > #shape7' becomes
        // '#slide-3shape7-clip'. A clipPath with that id is added to the shared SVG defs only when
        // absent, sized by the shape's css width and height. Each keyframe callback recovers its
        // micro step as anim.id − indexBase − 1. The mapping treats the first added keyframe as id
        // indexBase + 1, the next as indexBase + 2, and so on.
        write(" eachStepLengh;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    var timeline = anime.timeline({\r\n" +
            "        targets: shapeId,\r\n" +
            "        autoplay: false,\r\n" +
            "        begin: function(anim) {\r\n" +
            "            $(shapeId).show();\r\n" +
            "            $(shapeId).css('opacity', curOpacity)\r\n" +
            "            $(shapeId).css('clip-path', 'url(' + clipId + ')');\r\n" +
            "        },\r\n" +
            "        complete: function(anim) {\r\n" +
            "            $(clipId).empty();\r\n" +
            "            $(shapeId).css('clip-path', '');\r\n" +
            "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    var indexBase = timeline.id;\r\n" +
            "    timelineBarsCache[indexBase] = finalBars;\r\n" +
            "    \r\n" +
            "    for (var i = 0; i < bigSteps; i++) {\r\n" +
            "        \r\n" +
            "        bigStepOpacityBase = (1 / bigSteps) * i;\r\n" +
            "                \r\n" +
            "        maxBarLength = maxBarLengths[i];\r\n" +
            "        \r\n" +
            "        for (var j = 0; j < maxBarLength; j++) {\r\n" +
            "            \r\n" +
            "            curMinOpacity = bigStepOpacityBase + (1 / bigSteps / maxBarLength) * j;\r\n" +
            "            curMaxOpacity = bigStepOpacityBase + (1 / bigSteps / maxBarLength) * (j + 1);\r\n" +
            "            \r\n" +
            "            timeline.add({\r\n" +
            "                duration: duration / bigSteps / maxBarLength,\r\n" +
            "                opacity: [curMinOpacity, curMaxOpacity],\r\n" +
            "                easing: 'linear',\r\n" +
            "                complete: function(anim) {\r\n" +
            "                    \r\n" +
            "                    var ii = anim.id - indexBase - 1;\r\n" +
            "                    for (var jj = 0; jj < timelineBarsCache[indexBase][ii].length; jj++)\r\n" +
            "                        clipContentCache[indexBase]");
        // Completes the accumulation. Each finished micro step appends its strips' markup to the
        // clip text kept for this timeline, and the next statement replaces the clipPath's content
        // with the whole string. The visible area therefore grows strip by strip while opacity
        // rises from 0 to 1.
        write(" +=");
        // The begin and complete callbacks close over clipId and shapeId, so several shapes can
        // animate at once, each with its own clipPath. Completion empties the clip and drops the
        // clip-path style, so the shape shows in full afterwards. The function returns the
        // timeline unplayed; its caller decides when to play it.
        write(StringHelper.concat(new String[]{" timelineBarsCache[indexBase][ii][jj];\r\n" +
            "                    \r\n" +
            "                    $(clipId).html(clipContentCache[indexBase]);   \r\n" +
            "                }\r\n" +
            "            });\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        curStepBegin" }));
        // The keyframe pass walks maxBarLengths in the same order as the flattening pass. So
        // keyframe k and finalBars[k] always refer to the same micro step, which the id arithmetic
        // in the callback depends on.
        write(" +=");
        // AnimateRandomBarsForShapesExit fades a visible shape out by removing strips. Opacity
        // starts at 1, with bigStepOpacityBase = 1·(1 − 0) = 1, and keyframe j runs from 1 −
        // j/maxBarLength to 1 − (j + 1)/maxBarLength. The flattening below matches the entry
        // function's, so entry and exit walk the same micro-step order.
        write(StringHelper.concat(new String[]{" eachStepLengh;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    return timeline;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function AnimateRandomBarsForShapesExit(shapeId, bars, duration, delay, removeLast) {\r\n" +
            "    \r\n" +
            "    var clipId = shapeId.replace(' > #', '') + '-clip';\r\n" +
            "    var width = parseInt($(shapeId).css('width').replace('px', ''));\r\n" +
            "    var height = parseInt($(shapeId).css('height').replace('px', ''));\r\n" +
            "    var curOpacity = 1.0;\r\n" +
            "    \r\n" +
            "    if ($(clipId).length == 0) {\r\n" +
            "        $('#svgdiv > svg > defs').append('<clipPath id=\"' + clipId.replace('#', '') + '\" viewbox=\"0 0 ' + width + ' ' + height + '\"></clipPath>');\r\n" +
            "        $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    var bigSteps = 1;\r\n" +
            "    var curStepBegin = 0;\r\n" +
            "    var eachStepLengh = Math.floor(bars.length / Math.max(bigSteps - 1, 1));\r\n" +
            "    \r\n" +
            "    var bigStepOpacityBase, curMinOpacity, curMaxOpacity;\r\n" +
            "    var curStepLength, curStepBars, maxBarLength;\r\n" +
            "    \r\n" +
            "    var finalBars = [];\r\n" +
            "    var maxBarLengths = [];\r\n" +
            "    \r\n" +
            "    for (var i = 0; i < bigSteps; i++) {\r\n" +
            "        \r\n" +
            "        curStepLength = (i < bigSteps - 1) ? eachStepLengh : bars.length - curStepBegin;\r\n" +
            "        curStepBars = bars.slice(curStepBegin, curStepBegin + curStepLength);\r\n" +
            "        maxBarLength = Math.max.apply(Math, $.map(curStepBars, function (el) { return el.length }));\r\n" +
            "        maxBarLengths.push(maxBarLength);\r\n" +
            "        \r\n" +
            "        for (var j = 0; j < maxBarLength; j++) {\r\n" +
            "            \r\n" +
            "            var microStepBars = []\r\n" +
            "            \r\n" +
            "            for(var k = 0; k < curStepBars.length; k++) {\r\n" +
            "                if (j < curStepBars[k].length)\r\n" +
            "                    microStepBars.push(curStepBars[k][j]);\r\n" +
            "            }\r\n" +
            "            \r\n" +
            "            finalBars.push(microStepBars);\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        curStepBegin" }));
        // Completes the flattening step. Micro step j holds the j-th strip of every bar long
        // enough to have one, so shorter bars drop out of later micro steps. For example, bars of
        // 5 and 8 strips give micro steps 0–4 with two strips each and steps 5–7 with one.
        write(" +=");
        // The begin callback empties the clip element, appends every strip, each on its own line,
        // and resets exitTimelineIterationCounter to 0. Replaying the same timeline therefore
        // starts again from micro step 0, since the counter, not the anim id, picks which step's
        // strip count to remove.
        write(" eachStepLengh;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    var timeline = anime.timeline({\r\n" +
            "        targets: shapeId,\r\n" +
            "        autoplay: false,\r\n" +
            "        begin: function(anim) {\r\n" +
            "\r\n" +
            "            $(clipId).empty();\r\n" +
            "            for (var k = 0; k < timelineBarsCache[anim.id].length; k++)\r\n" +
            "                for (var p = 0; p < timelineBarsCache[anim.id][k].length; p++)\r\n" +
            "                    clipContentCache[anim.id]");
        // Each strip is followed by '\n', so the clip text holds one strip per line.
        // RemoveFirstString and RemoveLastString split on '\n' and cut whole lines, which is why
        // counts of strips can serve directly as counts of lines.
        write(" +=");
        // Each exit keyframe removes as many lines as micro step curBarsIndex has strips, from the
        // end when removeLast is set and from the start otherwise, then advances the counter. When
        // the timeline completes, the shape is hidden, its clip is emptied and the clip-path style
        // is dropped. AnimateDissolveForShapes, begun here, adds a batch of tiles per step, like
        // the slide-level Dissolve but with the caller's stepsCount.
        write(StringHelper.concat(new String[]{" timelineBarsCache[anim.id][k][p] + '\\n';\r\n" +
            "            \r\n" +
            "            exitTimelineIterationCounter[anim.id] = 0;\r\n" +
            "                \r\n" +
            "            $(clipId).html(clipContentCache[anim.id]);\r\n" +
            "            $(shapeId).css('clip-path', 'url(' + clipId + ')');\r\n" +
            "        },\r\n" +
            "        complete: function(anim) {\r\n" +
            "            $(shapeId).hide();\r\n" +
            "            $(clipId).empty();\r\n" +
            "            $(shapeId).css('clip-path', '');\r\n" +
            "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "    \r\n" +
            "    var indexBase = timeline.id;\r\n" +
            "    timelineBarsCache[indexBase] = finalBars;\r\n" +
            "    \r\n" +
            "    for (var i = 0; i < bigSteps; i++) {\r\n" +
            "        \r\n" +
            "        bigStepOpacityBase = (1 / bigSteps) * (1 - i);\r\n" +
            "        maxBarLength = maxBarLengths[i];\r\n" +
            "        \r\n" +
            "        for (var j = 0; j < maxBarLength; j++) {\r\n" +
            "            \r\n" +
            "            curMinOpacity = bigStepOpacityBase - (1 / bigSteps / maxBarLength) * j;\r\n" +
            "            curMaxOpacity = bigStepOpacityBase - (1 / bigSteps / maxBarLength) * (j + 1);\r\n" +
            "            \r\n" +
            "            timeline.add({\r\n" +
            "                duration: duration / bigSteps / maxBarLength,\r\n" +
            "                delay: (i == 0) ? delay : 0,\r\n" +
            "                opacity: [curMinOpacity, curMaxOpacity],\r\n" +
            "                easing: 'linear',\r\n" +
            "                \r\n" +
            "                complete: function(anim) {\r\n" +
            "                    var curBarsIndex = exitTimelineIterationCounter[indexBase];\r\n" +
            "                    if (removeLast)\r\n" +
            "                        clipContentCache[indexBase] = RemoveLastString(clipContentCache[indexBase], timelineBarsCache[indexBase][curBarsIndex].length);\r\n" +
            "                    else\r\n" +
            "                        clipContentCache[indexBase] = RemoveFirstString(clipContentCache[indexBase], timelineBarsCache[indexBase][curBarsIndex].length);\r\n" +
            "                    \r\n" +
            "                    exitTimelineIterationCounter[indexBase]++;\r\n" +
            "                    $(clipId).html(clipContentCache[indexBase]);\r\n" +
            "                }\r\n" +
            "            });\r\n" +
            "        }\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    return timeline;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function AnimateDissolveForShapes(stepsCount, shapeId, tiles, duration, delay) {\r\n" +
            "    \r\n" +
            "    var clipId = shapeId.replace(' > #', '') + '-clip';\r\n" +
            "    var width = parseInt($(shapeId).css('width').replace('px', ''));\r\n" +
            "    var height = parseInt($(shapeId).css('height').replace('px', ''));\r\n" +
            "    var curOpacity = 0.0;\r\n" +
            "    \r\n" +
            "    if ($(clipId).length == 0) {\r\n" +
            "        $('#svgdiv > svg > defs').append('<clipPath id=\"' + clipId.replace('#', '') + '\" viewbox=\"0 0 ' + width + ' ' + height + '\"></clipPath>');\r\n" +
            "        $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "    }\r\n" +
            "        \r\n" +
            "    var timeline = anime.timeline({\r\n" +
            "        targets: shapeId,\r\n" +
            "        autoplay: false,\r\n" +
            "        begin: function(anim) {\r\n" +
            "            $(shapeId).show();\r\n" +
            "            $(shapeId).css('opacity', curOpacity)\r\n" +
            "            $(shapeId).css('clip-path', 'url(' + clipId + ')');\r\n" +
            "        },\r\n" +
            "        complete: function(anim) {\r\n" +
            "            $(clipId).empty();\r\n" +
            "            $(shapeId).css('clip-path', '');\r\n" +
            "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "\r\n" +
            "    var indexBase = timeline.id;\r\n" +
            "    var opacityStep = (1 - curOpacity) / stepsCount;\r\n" +
            "    var tilesCount = Math.ceil(tiles.length / stepsCount);\r\n" +
            "    timelinePolysCache[indexBase] = tiles;\r\n" +
            "    \r\n" +
            "    for (var i = 0; i < stepsCount; i++) {\r\n" +
            "        \r\n" +
            "        timeline.add({\r\n" +
            "            duration: duration / stepsCount,\r\n" +
            "            opacity: [curOpacity, curOpacity + opacityStep],\r\n" +
            "            easing: 'linear',\r\n" +
            "            complete: function(anim) {\r\n" +
            "                \r\n" +
            "                var j = anim.id - indexBase - 1;\r\n" +
            "                \r\n" +
            "                for (var k = tilesCount * j; k < tilesCount * (j + 1) && k < timelinePolysCache[indexBase].length; k++)\r\n" +
            "                    clipContentCache[indexBase]" }));
        // Completes the tile append. With 30 tiles and 8 steps, tilesCount is ceil(3.75) = 4, so
        // step 7 would cover indices 28 to 31, and the length bound stops it after 29.
        write(" +=");
        // After each batch, the clipPath content is replaced with the accumulated text. curOpacity
        // is raised once per keyframe, so keyframe i animates from i/stepsCount to (i +
        // 1)/stepsCount, ending at full opacity.
        write(StringHelper.concat(new String[]{" timelinePolysCache[indexBase][k];\r\n" +
            "                \r\n" +
            "                $(clipId).html(clipContentCache[indexBase]);\r\n" +
            "            }\r\n" +
            "        });\r\n" +
            "        \r\n" +
            "        curOpacity" }));
        // Completes curOpacity += opacityStep. Keyframes are evenly timed at duration / stepsCount
        // each; for example, 1000 ms over 20 steps gives one 50 ms batch per keyframe.
        write(" +=");
        // AnimateDissolveForShapesExit removes tiles from a full clip. tilesStep =
        // ceil(tiles.length / stepsCount), so 100 tiles over 20 steps removes 5 lines per
        // keyframe, from the end when removeLast is set. Its begin callback appends every tile,
        // one per line, under the timeline's id before the first removal.
        write(" opacityStep;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    return timeline;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function AnimateDissolveForShapesExit(stepsCount, shapeId, tiles, duration, delay, removeLast) {\r\n" +
            "    \r\n" +
            "    var clipId = shapeId.replace(' > #', '') + '-clip';\r\n" +
            "    var width = parseInt($(shapeId).css('width').replace('px', ''));\r\n" +
            "    var height = parseInt($(shapeId).css('height').replace('px', ''));\r\n" +
            "    var curOpacity = 1.0;\r\n" +
            "    \r\n" +
            "    if ($(clipId).length == 0) {\r\n" +
            "        $('#svgdiv > svg > defs').append('<clipPath id=\"' + clipId.replace('#', '') + '\" viewbox=\"0 0 ' + width + ' ' + height + '\"></clipPath>');\r\n" +
            "        $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "    }\r\n" +
            "\r\n" +
            "    var opacityStep = curOpacity / stepsCount;\r\n" +
            "    var tilesStep = Math.ceil(tiles.length / stepsCount);\r\n" +
            "        \r\n" +
            "    var timeline = anime.timeline({\r\n" +
            "        targets: shapeId,\r\n" +
            "        autoplay: false,\r\n" +
            "        begin: function(anim) {\r\n" +
            "\r\n" +
            "            $(clipId).empty();\r\n" +
            "            for(var i = 0; i < timelinePolysCache[anim.id].length; i++)\r\n" +
            "                clipContentCache[anim.id]");
        // Completes the append of each tile followed by '\n', giving the one-tile-per-line
        // structure that tilesStep counts against in RemoveFirstString and RemoveLastString.
        write(" +=");
        // Exit opacity keyframes are computed directly: keyframe i runs from 1 − i/stepsCount to 1
        // − (i + 1)/stepsCount, and only the first carries the delay. AnimatePeekForShape, begun
        // here, slides a shape in along one axis while revealing it. Top and Bottom move
        // vertically, Left and Right horizontally, and the step is the shape's height or width
        // divided by the number of polygons.
        write(StringHelper.concat(new String[]{" timelinePolysCache[anim.id][i] + '\\n';\r\n" +
            "                \r\n" +
            "            $(clipId).html(clipContentCache[anim.id]);\r\n" +
            "            $(shapeId).css('clip-path', 'url(' + clipId + ')');\r\n" +
            "        },\r\n" +
            "        complete: function(anim) {\r\n" +
            "            $(shapeId).hide();\r\n" +
            "            $(clipId).empty();\r\n" +
            "            $(shapeId).css('clip-path', '');\r\n" +
            "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "        }\r\n" +
            "    });    \r\n" +
            "    \r\n" +
            "    var indexBase = timeline.id;\r\n" +
            "    timelinePolysCache[indexBase] = tiles;\r\n" +
            "    \r\n" +
            "    for (var i = 0; i < stepsCount; i++) {\r\n" +
            "         \r\n" +
            "        curMinOpacity = 1 - curOpacity / stepsCount * i;\r\n" +
            "        curMaxOpacity = 1 - curOpacity / stepsCount * (i + 1);\r\n" +
            "            \r\n" +
            "        timeline.add({\r\n" +
            "            duration: duration / stepsCount,\r\n" +
            "            delay: (i == 0) ? delay : 0,\r\n" +
            "            opacity: [curMinOpacity, curMaxOpacity],\r\n" +
            "            easing: 'linear',\r\n" +
            "            complete: function(anim) {\r\n" +
            "                if (removeLast)\r\n" +
            "                    clipContentCache[indexBase] = RemoveLastString(clipContentCache[indexBase], tilesStep);\r\n" +
            "                else\r\n" +
            "                    clipContentCache[indexBase] = RemoveFirstString(clipContentCache[indexBase], tilesStep);\r\n" +
            "                \r\n" +
            "                $(clipId).html(clipContentCache[indexBase]);\r\n" +
            "            }\r\n" +
            "        });\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    return timeline;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function AnimatePeekForShape(shapeId, polys, duration, delay, direction) {\r\n" +
            "\r\n" +
            "    var stepsCount = polys.length;\r\n" +
            "    \r\n" +
            "    var clipId = shapeId.replace(' > #', '') + '-clip';\r\n" +
            "    var width = parseInt($(shapeId).css('width').replace('px', ''));\r\n" +
            "    var height = parseInt($(shapeId).css('height').replace('px', ''));\r\n" +
            "    var curOpacity = 0.0;\r\n" +
            "    \r\n" +
            "    if ($(clipId).length == 0) {\r\n" +
            "        $('#svgdiv > svg > defs').append('<clipPath id=\"' + clipId.replace('#', '') + '\" viewbox=\"0 0 ' + width + ' ' + height + '\"></clipPath>');\r\n" +
            "        $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    var vertical = direction == 'Bottom' || direction == 'Top';\r\n" +
            "    var positiveMovement = direction == 'Top' || direction == 'Left';\r\n" +
            "    var translateStep = vertical ? height / stepsCount : width / stepsCount;\r\n" +
            "    if (positiveMovement)\r\n" +
            "        translateStep" }));
        // Completes translateStep *= -1, so Top and Left use a negative step and the shape comes
        // from above or from the left. For example, with Bottom, height 200 and 50 polygons,
        // translateStep is 4: keyframe 0 runs translateY from 200 to 196, and keyframe 49 from 4
        // to 0.
        write(" *=");
        // Each peek keyframe also appends polygon j to this timeline's clip text and raises
        // opacity by 1/stepsCount, so position, reveal and fade finish together.
        // AnimatePeekForShapeExit, begun here, moves the shape away from rest instead: keyframe i
        // runs from i·step to (i + 1)·step, with Bottom and Right as the positive directions.
        write(StringHelper.concat(new String[]{" -1;\r\n" +
            "    \r\n" +
            "    var timeline = anime.timeline({\r\n" +
            "        targets: shapeId,\r\n" +
            "        autoplay: false,\r\n" +
            "        begin: function(anim) {            \r\n" +
            "            $(shapeId).css('opacity', curOpacity)\r\n" +
            "            $(shapeId).css('clip-path', 'url(' + clipId + ')');\r\n" +
            "            $(shapeId).css('transform', vertical ? ('translateY(' + (positiveMovement ? height : -height) + 'px)') : ('translateX(' + (positiveMovement ? width : -width) + 'px)'));\r\n" +
            "            $(shapeId).show();\r\n" +
            "        },\r\n" +
            "        complete: function(anim) {\r\n" +
            "            $(clipId).empty();\r\n" +
            "            $(shapeId).css('clip-path', '');\r\n" +
            "            $(shapeId).css({'transform': ''});\r\n" +
            "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "\r\n" +
            "    var indexBase = timeline.id;\r\n" +
            "    var opacityStep = (1 - curOpacity) / stepsCount;\r\n" +
            "    \r\n" +
            "    for (var i = 0; i < stepsCount; i++) {\r\n" +
            "        \r\n" +
            "        var curTranslate = (stepsCount - i) * translateStep;\r\n" +
            "        var nextTranslate = (stepsCount - i - 1) * translateStep;\r\n" +
            "        \r\n" +
            "        timeline.add({\r\n" +
            "            duration: duration / stepsCount,\r\n" +
            "            delay: (i == 0) ? delay : 0,\r\n" +
            "            opacity: [curOpacity, curOpacity + opacityStep],\r\n" +
            "            translateX: vertical ? 0 : [curTranslate, nextTranslate],\r\n" +
            "            translateY: vertical ? [curTranslate, nextTranslate] : 0,\r\n" +
            "            easing: 'linear',\r\n" +
            "            complete: function(anim) {\r\n" +
            "                \r\n" +
            "                var j = anim.id - indexBase - 1;\r\n" +
            "                clipContentCache[indexBase] += polys[j];\r\n" +
            "                $(clipId).html(clipContentCache[indexBase]);\r\n" +
            "            }\r\n" +
            "        });\r\n" +
            "        \r\n" +
            "        curOpacity += opacityStep;\r\n" +
            "    }\r\n" +
            "\r\n" +
            "    return timeline;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function AnimatePeekForShapeExit(shapeId, polys, duration, delay, direction, removeLast) {\r\n" +
            "\r\n" +
            "    var stepsCount = polys.length;\r\n" +
            "    \r\n" +
            "    var clipId = shapeId.replace(' > #', '') + '-clip';\r\n" +
            "    var width = parseInt($(shapeId).css('width').replace('px', ''));\r\n" +
            "    var height = parseInt($(shapeId).css('height').replace('px', ''));\r\n" +
            "    var curOpacity = 1.0;\r\n" +
            "    \r\n" +
            "    if ($(clipId).length == 0) {\r\n" +
            "        $('#svgdiv > svg > defs').append('<clipPath id=\"' + clipId.replace('#', '') + '\" viewbox=\"0 0 ' + width + ' ' + height + '\"></clipPath>');\r\n" +
            "        $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    var vertical = direction == 'Bottom' || direction == 'Top';\r\n" +
            "    var positiveMovement = direction == 'Bottom' || direction == 'Right';\r\n" +
            "    var translateStep = vertical ? height / stepsCount : width / stepsCount;\r\n" +
            "    if (!positiveMovement)\r\n" +
            "        translateStep" }));
        // Completes translateStep *= -1 for Top and Left. With height 200 and 50 polygons, a Top
        // exit moves translateY through 0, −4 and so on to −200, while Bottom would run 0 to 200.
        write(" *=");
        // The begin callback clears the clip element and appends every polygon of this timeline,
        // one per line, before any removal starts. Each keyframe completion then cuts one line, so
        // the visible part shrinks in step with the movement.
        write(" -1;\r\n" +
            "    \r\n" +
            "    var timeline = anime.timeline({\r\n" +
            "        targets: shapeId,\r\n" +
            "        autoplay: false,\r\n" +
            "        begin: function(anim) {\r\n" +
            "\r\n" +
            "            $(clipId).empty();\r\n" +
            "            for (var i = 0; i < timelinePolysCache[anim.id].length; i++)\r\n" +
            "                clipContentCache[indexBase]");
        // Completes the append of each polygon followed by '\n'. With one polygon per line,
        // removing one line per keyframe empties the clip exactly when the last keyframe ends.
        write(" +=");
        // Each exit keyframe drops one polygon line, from the end when removeLast is set, and the
        // shape is hidden once the timeline completes. GenerateBars, begun here, splits the width
        // (vertical) or height (horizontal) into random bar widths from minWidth to maxWidth − 1.
        // It then cuts every bar into barSize-wide strips ordered from the bar's center outward.
        // The result is cached under a key built from all its arguments, so each layout is drawn
        // once per page.
        write(StringHelper.concat(new String[]{" timelinePolysCache[anim.id][i] + '\\n';\r\n" +
            "                \r\n" +
            "            $(clipId).html(clipContentCache[anim.id]);\r\n" +
            "            $(shapeId).css('clip-path', 'url(' + clipId + ')');\r\n" +
            "        },\r\n" +
            "        complete: function(anim) {\r\n" +
            "            $(shapeId).hide();\r\n" +
            "            $(clipId).empty();\r\n" +
            "            $(shapeId).css('clip-path', '');\r\n" +
            "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
            "        }\r\n" +
            "    });\r\n" +
            "\r\n" +
            "    var indexBase = timeline.id;\r\n" +
            "    var opacityStep = curOpacity / stepsCount;\r\n" +
            "    timelinePolysCache[indexBase] = polys;\r\n" +
            "    \r\n" +
            "    for (var i = 0; i < stepsCount; i++) {\r\n" +
            "        \r\n" +
            "        var curTranslate = i * translateStep;\r\n" +
            "        var nextTranslate = (i + 1) * translateStep;\r\n" +
            "        \r\n" +
            "        timeline.add({\r\n" +
            "            duration: duration / stepsCount,\r\n" +
            "            delay: (i == 0) ? delay : 0,\r\n" +
            "            opacity: [curOpacity, curOpacity + opacityStep],\r\n" +
            "            translateX: vertical ? 0 : [curTranslate, nextTranslate],\r\n" +
            "            translateY: vertical ? [curTranslate, nextTranslate] : 0,\r\n" +
            "            easing: 'linear',\r\n" +
            "            complete: function(anim) {\r\n" +
            "                \r\n" +
            "                if (removeLast)\r\n" +
            "                    clipContentCache[indexBase] = RemoveLastString(clipContentCache[indexBase], 1);\r\n" +
            "                else\r\n" +
            "                    clipContentCache[indexBase] = RemoveFirstString(clipContentCache[indexBase], 1);\r\n" +
            "                \r\n" +
            "                $(clipId).html(clipContentCache[indexBase]);\r\n" +
            "            }\r\n" +
            "        });\r\n" +
            "        \r\n" +
            "        curOpacity -= opacityStep;\r\n" +
            "    }\r\n" +
            "\r\n" +
            "    return timeline;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GenerateBars(vertical, width, height, minWidth, maxWidth, barSize) {\r\n" +
            "    \r\n" +
            "    var cacheKey = 'bars-' + width + 'x' + height + '-' + minWidth + 'x' + maxWidth + 'x' + barSize + '-' + (vertical ? 'Vert' : 'Hor');\r\n" +
            "    \r\n" +
            "    var result = polygonsCache[cacheKey];\r\n" +
            "    if (!result) {\r\n" +
            "        \r\n" +
            "        result = [];\r\n" +
            "        var curPosition = 0;\r\n" +
            "        var limit = vertical ? width : height;\r\n" +
            "        var widths = [];\r\n" +
            "            \r\n" +
            "        while (curPosition < limit) {\r\n" +
            "            \r\n" +
            "            var nextBarWidth = Math.floor((Math.random() * (maxWidth - minWidth)) + minWidth);\r\n" +
            "            if (curPosition + nextBarWidth > limit)\r\n" +
            "                nextBarWidth = limit - curPosition;\r\n" +
            "            \r\n" +
            "            if (nextBarWidth > 1)\r\n" +
            "                widths.push(nextBarWidth);\r\n" +
            "            \r\n" +
            "            curPosition += nextBarWidth;\r\n" +
            "        };\r\n" +
            "            \r\n" +
            "    \r\n" +
            "        var prevStart = 0;\r\n" +
            "        for(var i = 0; i < widths.length; i++) {\r\n" +
            "            \r\n" +
            "            var curBarPolygons = [];\r\n" +
            "            var center = Math.floor((widths[i] + prevStart * 2) / 2);\r\n" +
            "            \r\n" +
            "            var left = center - barSize;\r\n" +
            "            var right = center;\r\n" +
            "            while (left >= prevStart || right < prevStart + widths[i]) {\r\n" +
            "                \r\n" +
            "                if (left >= prevStart)\r\n" +
            "                    curBarPolygons.push(GenerateBarPolygon(vertical, left, width, height, barSize));\r\n" +
            "                if (right < prevStart + widths[i])\r\n" +
            "                    curBarPolygons.push(GenerateBarPolygon(vertical, right, width, height, barSize));\r\n" +
            "                \r\n" +
            "                left" }));
        // Completes left -= barSize. For a bar of width 7 starting at 100 with barSize 1, the
        // center is floor((7 + 200) / 2) = 103. Strips come out at 102, 103, 101, 104, 100 and
        // 105, then 106 alone once left has passed the bar's start.
        write(" -=");
        // Left moves down and right moves up each round, and the loop runs while either side is
        // still inside the bar. The left side covers floor(w/2) strips and the right side the
        // rest, so an odd width finishes with a right-side strip only.
        write(" barSize;\r\n" +
            "                right");
        // Completes right += barSize. With barSize 1, a bar of width w yields exactly w strips, so
        // that bar takes part in w micro steps of RandomBar.
        write(" +=");
        // Each bar's strips become one inner list. result holds one list per bar in left-to-right
        // or top-to-bottom order, and RandomBar then shuffles that outer list in place.
        write(StringHelper.concat(new String[]{" barSize;\r\n" +
            "            }\r\n" +
            "            \r\n" +
            "            result.push(curBarPolygons);\r\n" +
            "            \r\n" +
            "            prevStart" }));
        // Completes prevStart += widths[i], so prevStart is where the next bar starts. A width of
        // 1 can only come from clipping the last bar and is never pushed, so in that case the
        // frame's final pixel column or row gets no strip.
        write(" +=");
        // GenerateBarPolygon returns polygon markup as a template literal whose ${…} parts are
        // filled in by the browser, not by Java. The vertical form is a barSize-wide column
        // spanning the full height.
        write(StringHelper.concat(new String[]{" widths[i];\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        polygonsCache[cacheKey] = result;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    return result;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GenerateBarPolygon(vertical, start, width, height, barSize) { \r\n" +
            "    if (vertical)\r\n" +
            "        return `<polygon" }));
        // Vertical strip corners are (start, 0), (start + barSize, 0), (start + barSize, height)
        // and (start, height). For example, start 102, barSize 1 and height 540 give a 1 × 540
        // column.
        write(StringHelper.concat(new String[]{" points=\"${start},${0} ${start + barSize},${0} ${start + barSize},${height} ${start},${height}\"" }));
        // Closes the vertical polygon and opens the horizontal one: the same strip turned to span
        // the full width.
        write("/>`;\r\n" +
            "    else\r\n" +
            "        return `<polygon");
        // Horizontal strip: the full width, covering rows start to start + barSize.
        write(StringHelper.concat(new String[]{" points=\"${0},${start} ${width},${start} ${width},${start + barSize} ${0},${start + barSize}\"" }));
        // GenerateDissolvePolygons, begun here, divides the frame into xFraction × yFraction
        // tiles. For 960 × 540 at 54 × 42, a tile is about 17.78 × 12.86. eps 0.5 widens every
        // tile by half a unit on each side, so neighbors overlap by one unit instead of touching.
        // Tiles are produced column by column and cached by size and fractions, and Dissolve
        // shuffles the cached array itself in place.
        write("/>`;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GenerateDissolvePolygons(width, height, xFraction, yFraction) {\r\n" +
            "    \r\n" +
            "    var cacheKey = 'dissolve-' + width + 'x' + height + '-' + xFraction + '/' + yFraction;\r\n" +
            "    \r\n" +
            "    var result = polygonsCache[cacheKey];\r\n" +
            "    if (!result) {\r\n" +
            "        \r\n" +
            "        result = [];\r\n" +
            "        var xStep = width / xFraction;\r\n" +
            "        var yStep = height / yFraction;\r\n" +
            "        var eps = 0.5;\r\n" +
            "        \r\n" +
            "        for(var i = 0; i < xFraction; i++) {\r\n" +
            "            for(var j = 0; j < yFraction; j++) {\r\n" +
            "            \r\n" +
            "                var x = xStep * i;\r\n" +
            "                var y = yStep * j;\r\n" +
            "                \r\n" +
            "                result.push(`<polygon");
        // Each tile's four corners, pushed out by eps on every side.
        write(StringHelper.concat(new String[]{" points=\"${x - eps},${y - eps} ${x + xStep + eps},${y - eps} ${x + xStep + eps},${y + yStep + eps} ${x - eps},${y + yStep + eps}\"" }));
        // GenerateShapePolygons, begun here, builds stepsCount bands growing from the frame
        // center. The step is half the frame over stepsCount, doubled for the diamond types. For
        // 960 × 540 and 150 steps, xStep is 3.2 and yStep 1.8, or 6.4 and 3.6 for a diamond.
        // ZoomOut adds one extra step, so its first rectangle is not empty.
        write("/>`);\r\n" +
            "            }\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        polygonsCache[cacheKey] = result;\r\n" +
            "    }\r\n" +
            "        \r\n" +
            "    return result;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GenerateShapePolygons(stepsCount, shapeType, width, height) {\r\n" +
            "    \r\n" +
            "    var cacheKey = shapeType + '-' + width + 'x' + height;\r\n" +
            "    var result = polygonsCache[cacheKey];\r\n" +
            "    if (!result) {\r\n" +
            "        \r\n" +
            "        result = [];\r\n" +
            "        var centerX = width / 2;\r\n" +
            "        var centerY = height / 2;\r\n" +
            "        \r\n" +
            "        var xStep = width / stepsCount / 2;\r\n" +
            "        var yStep = height / stepsCount / 2;\r\n" +
            "        if (shapeType == 'Diamond' || shapeType == 'DiamondIn' || shapeType == 'DiamondOut') {\r\n" +
            "            xStep *= 2;\r\n" +
            "            yStep *= 2;\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        var x, y;\r\n" +
            "        var eps = 1;\r\n" +
            "        \r\n" +
            "        for(var i = 0; i < stepsCount; i++) {\r\n" +
            "            \r\n" +
            "            x = xStep * i;\r\n" +
            "            y = yStep * i;\r\n" +
            "            \r\n" +
            "            if (shapeType == 'ZoomOut') {\r\n" +
            "                x += xStep;\r\n" +
            "                y += yStep;\r\n" +
            "            }\r\n" +
            "            \r\n" +
            "            if (shapeType == 'Plus' || shapeType == 'PlusIn' || shapeType == 'PlusOut')\r\n" +
            "                result.push(`<polygon");
        // Plus band: an outer cross whose arms have half-thickness x and y and run one step past
        // the frame edges, traced back along an inner cross one step thinner and narrowed by eps.
        // The polygon therefore covers the ring between consecutive crosses, and drawn in order
        // the bands widen the cross outward.
        write(" points=\"${-xStep},${centerY - y} ${centerX - x},${centerY - y} ${centerX - x},${-yStep} ${centerX + x},${-yStep} ${centerX + x},${centerY - y} ${width + xStep},${centerY - y} ${width + xStep},${centerY + y} ${centerX + x},${centerY + y} ${centerX + x},${height + yStep} ${centerX - x},${height + yStep} ${centerX - x},${centerY + y} ${-xStep},${centerY + y} ${0},${centerY + y - yStep - eps} ${centerX - x + xStep + eps},${centerY + y - yStep - eps} ${centerX - x + xStep + eps},${height} ${centerX + x - xStep - eps},${height} ${centerX + x - xStep - eps},${centerY + y - yStep - eps} ${width},${centerY + y - yStep - eps} ${width},${centerY - y + yStep + eps} ${centerX + x - xStep - eps},${centerY - y + yStep + eps} ${centerX + x - xStep - eps},${0} ${centerX - x + xStep + eps},${0} ${centerX - x + xStep + eps},${centerY - y + yStep + eps} ${0},${centerY - y + yStep + eps} ${0},${centerY + y - yStep - eps} ${-xStep},${centerY + y}\"");
        // Closes the plus polygon and opens the diamond form for the same step.
        write(StringHelper.concat(new String[]{"/>`);\r\n" +
            "            else if (shapeType == 'Diamond' || shapeType == 'DiamondIn' || shapeType == 'DiamondOut')\r\n" +
            "                result.push(`<polygon" }));
        // Diamond band: an outer diamond with horizontal radius x and vertical radius y around the
        // center, returning along a diamond one step smaller. Band i is thus the ring between i −
        // 1 and i steps, and the first band has outer radius 0.
        write(" points=\"${centerX - x},${centerY} ${centerX},${centerY - y} ${centerX + x},${centerY} ${centerX},${centerY + y} ${centerX},${centerY + y - yStep} ${centerX + x - xStep},${centerY} ${centerX},${centerY - y + yStep} ${centerX - x + xStep},${centerY} ${centerX},${centerY + y - yStep} ${centerX},${centerY + y}\"" );
        // Closes the diamond polygon and opens the ZoomIn form. The template literal's backtick is
        // written here, its tag in the next write and its points after that.
        write(StringHelper.concat(new String[]{"/>`);\r\n" +
            "            else if (shapeType == 'ZoomIn')\r\n" +
            "                result.push(`" }));
        // The tag is written on its own. The backtick before it and the points attribute after it
        // join into one template literal, so these writes must stay adjacent.
        write(StringHelper.concat(new String[]{"<polygon" }));
        // ZoomIn: the full frame minus a centered rectangle inset by x and y, traced as one
        // polygon. As i grows the hole shrinks; for 960 × 540 at i = 149 (x = 476.8) the hole is
        // only 6.4 wide.
        write(StringHelper.concat(new String[]{" points=\"${0},${0} ${width},${0} ${width},${y} ${x},${y} ${x},${height - y} ${width - x},${height - y} ${width - x},${y} ${width},${y} ${width},${height} ${0},${height}\"" }));
        // Closes ZoomIn and opens ZoomOut.
        write(StringHelper.concat(new String[]{"/>`);\r\n" +
            "            else if (shapeType == 'ZoomOut')\r\n" +
            "                result.push(`" }));
        write(StringHelper.concat(new String[]{"<polygon" }));
        // ZoomOut: a centered rectangle with half-sizes x and y, already one step larger from the
        // earlier increment. For 960 × 540 the last one (i = 149) has x = 480 and y = 270, so it
        // spans the frame exactly.
        write(StringHelper.concat(new String[]{" points=\"${centerX - x},${centerY - y} ${centerX + x},${centerY - y} ${centerX + x},${centerY + y} ${centerX - x},${centerY + y}\"" }));
        // DiamondOut and PlusOut reverse the list, so bands run from the edge toward the center.
        // GenerateSplitPolygons, begun here, makes stepsCount + 1 bands because its loop includes
        // i = stepsCount. Out grows one band from the center line; In grows two bands from
        // opposite edges. eps is one step along the growth axis, so each In band overlaps the next
        // by one step.
        write("/>`);\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        if (shapeType == 'DiamondOut' || shapeType == 'PlusOut')\r\n" +
            "            result = result.reverse();\r\n" +
            "    \r\n" +
            "        polygonsCache[shapeType] = result;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    return result;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GenerateSplitPolygons(stepsCount, width, height, horizontal, out) {\r\n" +
            "    \r\n" +
            "    var cacheKey = 'split-' + width + 'x' + height + '-' + (horizontal ? 'Hor' : 'Vert') + (out ? 'Out' : 'In');\r\n" +
            "    var result = polygonsCache[cacheKey];\r\n" +
            "    if (!result) {\r\n" +
            "        \r\n" +
            "        result = [];\r\n" +
            "        var centerX = width / 2;\r\n" +
            "        var centerY = height / 2;\r\n" +
            "        \r\n" +
            "        var xStep = width / stepsCount / 2;\r\n" +
            "        var yStep = height / stepsCount / 2;\r\n" +
            "         \r\n" +
            "        var eps = horizontal ? yStep : xStep;\r\n" +
            "        \r\n" +
            "        var x, y;\r\n" +
            "        \r\n" +
            "        for(var i = 0; i <= stepsCount; i++) {\r\n" +
            "            \r\n" +
            "            x = xStep * i;\r\n" +
            "            y = yStep * i;\r\n" +
            "            \r\n" +
            "            if (horizontal) {\r\n" +
            "                if (out)\r\n" +
            "                    result.push(`<polygon");
        // Horizontal Out: a full-width band from centerY − y to centerY + y. With height 540 and
        // 150 steps, each step adds 1.8 above and below, and the band reaches the full height at i
        // = 150.
        write(StringHelper.concat(new String[]{" points=\"${0},${centerY - y} ${width},${centerY - y} ${width},${centerY + y} ${0},${centerY + y}\"" }));
        // Closes the Out band; the In form for the same step follows.
        write("/>`);\r\n" +
            "                else\r\n" +
            "                    result.push(`<polygon");
        // Horizontal In: one polygon holding two bands, the top from 0 to y + eps and the bottom
        // from height − y − eps to height, traced as a single outline. At i = 150 both reach the
        // center and pass it by one step.
        write(StringHelper.concat(new String[]{" points=\"${0},${0} ${width},${0} ${width},${y + eps} ${0},${y + eps} ${0},${height - y - eps} ${width},${height - y - eps} ${width},${height} ${0},${height}\"" }));
        // Closes the horizontal In band and opens the vertical branch, which swaps the roles of x
        // and y.
        write(StringHelper.concat(new String[]{"/>`);\r\n" +
            "            }\r\n" +
            "            else {\r\n" +
            "                if (out)\r\n" +
            "                    result.push(`<polygon" }));
        // Vertical Out: a full-height band from centerX − x to centerX + x. For width 960 and 150
        // steps, x grows by 3.2 per step and reaches 480 at the last one.
        write(StringHelper.concat(new String[]{" points=\"${centerX - x},${0} ${centerX + x},${0} ${centerX + x},${height} ${centerX - x},${height}\"" }));
        // Closes the vertical Out band; the vertical In form follows.
        write("/>`);\r\n" +
            "                else\r\n" +
            "                    result.push(`<polygon");
        // Vertical In: columns from the left and right edges, each x + eps wide, traced as one
        // outline. The gap between them closes as i approaches stepsCount.
        write(StringHelper.concat(new String[]{" points=\"${0},${0} ${0},${height} ${x + eps},${height} ${x + eps},${0} ${width - x - eps},${0} ${width - x - eps},${height} ${width},${height} ${width},${0}\"" }));
        // GenerateWipePolygons, begun here, makes stepsCount + 1 strips one step wide, each
        // overlapping the next by eps 0.8; 'horizontal' means horizontal strips moving Up or Down.
        // The start sits one step before the leading edge, so after the first increment Right
        // gives x = 0, Left gives x = width − xStep, Down gives y = 0 and Up gives y = height −
        // yStep.
        write("/>`);\r\n" +
            "            }\r\n" +
            "        }\r\n" +
            "    \r\n" +
            "        polygonsCache[cacheKey] = result;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    return result;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GenerateWipePolygons(stepsCount, direction, width, height) {\r\n" +
            "    \r\n" +
            "    var cacheKey = 'wipe-' + direction + '-' + width + 'x' + height;\r\n" +
            "    var result = polygonsCache[cacheKey];\r\n" +
            "    var horizontal = direction == 'Up' || direction == 'Down';\r\n" +
            "    \r\n" +
            "    if (!result) {\r\n" +
            "        \r\n" +
            "        result = [];\r\n" +
            "        \r\n" +
            "        var xStep = width / stepsCount;\r\n" +
            "        var yStep = height / stepsCount;\r\n" +
            "        var oppositeDir = (direction == 'Left' || direction == 'Up') ? -1 : 1;\r\n" +
            "        \r\n" +
            "        var x = direction == 'Left' ? width : -xStep;\r\n" +
            "        var y = direction == 'Up' ? height : -yStep;\r\n" +
            "        var eps = 0.8;\r\n" +
            "        \r\n" +
            "        for(var i = 0; i <= stepsCount; i++) {\r\n" +
            "            \r\n" +
            "            x += oppositeDir * xStep;\r\n" +
            "            y += oppositeDir * yStep;\r\n" +
            "            \r\n" +
            "            if (horizontal)\r\n" +
            "                result.push(`<polygon");
        // Horizontal strip at y, yStep + eps tall. With height 540 and 150 steps, each strip is
        // 3.6 tall plus the 0.8 overlap.
        write(StringHelper.concat(new String[]{" points=\"${0},${y} ${width},${y} ${width},${y + yStep + eps} ${0},${y + yStep + eps}\"" }));
        // Closes the horizontal strip and opens the vertical one.
        write("/>`);\r\n" +
            "            else\r\n" +
            "                result.push(`<polygon");
        // Vertical strip at x: 6.4 + 0.8 wide for width 960 and 150 steps, spanning the full
        // height.
        write(StringHelper.concat(new String[]{" points=\"${x},${0} ${x + xStep + eps},${0} ${x + xStep + eps},${height} ${x},${height}\"" }));
        // GenerateHoneycombPolygons, begun here, tiles the frame with hexagons of side 50
        // separated by gaps of 10, using sin 75° ≈ 0.966 and cos 75° ≈ 0.259. fullTile starts one
        // side length outside the frame, so the old slide is covered up to its edges. The other
        // set keeps hexagon positions inside a margin: x from 50 to frameWidth − 50, and y from
        // about 80.7 to frameHeight − 100.
        write("/>`);\r\n" +
            "        }\r\n" +
            "    \r\n" +
            "        polygonsCache[cacheKey] = result;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    return result;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GenerateHoneycombPolygons(fullTile) {\r\n" +
            "    \r\n" +
            "    var cacheKey = 'honeycomb' + fullTile;\r\n" +
            "    var result = polygonsCache[cacheKey];\r\n" +
            "    \r\n" +
            "    if (!result) {\r\n" +
            "        \r\n" +
            "        result = [];\r\n" +
            "        \r\n" +
            "        var sideLength = 50;\r\n" +
            "        var gapLength = 10;\r\n" +
            "        var angle = 75;\r\n" +
            "        \r\n" +
            "        var sinCoef = Math.sin(DegreesToRadians(angle));\r\n" +
            "        var cosCoef = Math.cos(DegreesToRadians(angle));\r\n" +
            "        var even = true;\r\n" +
            "        var yShift = 0;\r\n" +
            "        \r\n" +
            "        var startX = fullTile ? -sideLength : sideLength;\r\n" +
            "        var startY = fullTile ? -sideLength : sideLength * cosCoef + sideLength + gapLength * cosCoef * 3 + 10;\r\n" +
            "        var maxX = fullTile ? frameWidth + sideLength : frameWidth - sideLength;\r\n" +
            "        var maxY = fullTile ? frameHeight : frameHeight - sideLength * 2;\r\n" +
            "        \r\n" +
            "        for (var x = startX; x < maxX; x");
        // Completes the column step x += 50·sin75° + 10·sin75°/2 ≈ 48.30 + 4.83 = 53.13.
        write(" +=");
        // Each column restarts y at startY minus the current yShift, so alternate columns are
        // offset and the hexagons interlock.
        write(StringHelper.concat(new String[]{" sideLength * sinCoef + gapLength * sinCoef / 2)\r\n" +
            "        {\r\n" +
            "            for (var y = startY - yShift; y < maxY; y" }));
        // Completes the row step of 2·(50 + 50·cos75° + 3·10·cos75°) ≈ 2·(50 + 12.94 + 7.76) ≈
        // 141.41. Rows within a column are that far apart, and odd columns are raised by half of
        // it, about 70.70, through yShift.
        write(" +=");
        // Vertices run clockwise on screen from the top point (x, y): upper right at (x + 48.30, y
        // + 12.94), lower right 50 below that, bottom at y + 75.88, then the mirrored left side.
        // Each hexagon is about 96.6 wide.
        write(" 2 * (sideLength + sideLength * cosCoef + gapLength * cosCoef * 3)) \r\n" +
            "            {\r\n" +
            "                var x1 = x;\r\n" +
            "                var y1 = y;\r\n" +
            "                var x2 = x + sideLength * sinCoef;\r\n" +
            "                var y2 = y + sideLength * cosCoef;\r\n" +
            "                var x3 = x2;\r\n" +
            "                var y3 = y2 + sideLength;\r\n" +
            "                var x4 = x;\r\n" +
            "                var y4 = y3 + sideLength * cosCoef;\r\n" +
            "                var x5 = x - sideLength * sinCoef;\r\n" +
            "                var y5 = y3;\r\n" +
            "                var x6 = x5;\r\n" +
            "                var y6 = y2;\r\n" +
            "                \r\n" +
            "                result.push(`<polygon");
        // The six vertices written as one polygon.
        write(StringHelper.concat(new String[]{" points=\"${x1},${y1} ${x2},${y2} ${x3},${y3} ${x4},${y4} ${x5},${y5} ${x6},${y6}\"" }));
        // The finished list is shuffled once before caching, so every later honeycomb on the page
        // reuses the same random order. GenerateCombPolygons, begun here, makes eight bands of the
        // frame, each widened by eps 1 on both sides, cached per direction.
        write("/>`);\r\n" +
            "            }\r\n" +
            "            \r\n" +
            "            even = !even;\r\n" +
            "            yShift = even ? 0 : sideLength * cosCoef + sideLength + gapLength * cosCoef * 3;\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        ShuffleArray(result);\r\n" +
            "        \r\n" +
            "        polygonsCache[cacheKey] = result;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    return result;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GenerateCombPolygons(direction) {\r\n" +
            "    \r\n" +
            "    var cacheKey = 'comb' + direction;\r\n" +
            "    var result = polygonsCache[cacheKey];\r\n" +
            "    var horizontal = direction == 'Horizontal';\r\n" +
            "    \r\n" +
            "    if (!result) {\r\n" +
            "        \r\n" +
            "        result = [];\r\n" +
            "        var eps = 1;\r\n" +
            "        \r\n" +
            "        if (horizontal) {\r\n" +
            "            var heightStep = frameHeight / 8 + eps;\r\n" +
            "            for(var i = 0; i < 8; i++)\r\n" +
            "                result.push(`<polygon");
        // Horizontal comb band i spans heightStep·i − 1 to heightStep·(i + 1) + 1 and runs 5 past
        // the right edge. For height 540, heightStep is 540/8 + 1 = 68.5, so band 7 ends at 549,
        // beyond the frame.
        write(StringHelper.concat(new String[]{" points=\"${0},${heightStep * i - eps} ${frameWidth + 5},${heightStep * i - eps} ${frameWidth + 5},${heightStep * (i + 1) + eps} ${0},${heightStep * (i + 1) + eps}\"" }));
        // The horizontal list is reversed, so polys[0], which clips the first clone, is the bottom
        // band. The vertical branch uses columns of frameWidth / 8, which is 120 for width 960.
        write(StringHelper.concat(new String[]{"/>`);\r\n" +
            "            result = result.reverse();\r\n" +
            "        }\r\n" +
            "        else {\r\n" +
            "            var widthStep = frameWidth / 8;\r\n" +
            "            for(var i = 0; i < 8; i++)\r\n" +
            "                result.push(`<polygon" }));
        // Vertical band i covers x from 120·i − 1 to 120·(i + 1) + 1 for width 960, at full
        // height.
        write(StringHelper.concat(new String[]{" points=\"${widthStep * i - eps},${0} ${widthStep * i - eps},${frameHeight} ${widthStep * (i + 1) + eps},${frameHeight} ${widthStep * (i + 1) + eps},${0}\"" }));
        // GenerateWheelSectors builds pie slices around the center with radius max(width, height)
        // + 10, stepping 360/160 = 2.25°. For Wheel, slice k spans 2.25k° to 2.25k + 4.25°,
        // overlapping the next by 2°. PolarToCartesian puts 0° at the top and turns clockwise. The
        // Wheel loop stops once end_angle + 2 reaches 362, after 159 slices. Wheel2 to Wheel8
        // interleave the list in equal parts; Wheel2 takes 0, 80, 1, 81 and so on. GenerateCircles
        // grows near-full circles from radius 1 to max/2·1.4142, about 678.8 for 960 × 540.
        // GenerateRings makes annuli and prepends three discs.
        write(StringHelper.concat(new String[]{"/>`);\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        polygonsCache[cacheKey] = result;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    return result;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GenerateWheelSectors(wheelType, stepsCount, width, height) {\r\n" +
            "        \r\n" +
            "    var cacheKey = wheelType + '-' + width + 'x' + height;\r\n" +
            "    var result = polygonsCache[cacheKey];\r\n" +
            "    if (!result) {\r\n" +
            "        \r\n" +
            "        result = [];\r\n" +
            "        var angleStep = 360 / stepsCount;\r\n" +
            "        var currentAngle = 0;\r\n" +
            "        var radius = Math.max(width, height) + 10;\r\n" +
            "        var centerX = width / 2;\r\n" +
            "        var centerY = height / 2;\r\n" +
            "        var angleFix = wheelType == 'WheelReverse' ? -2 : 2;\r\n" +
            "        \r\n" +
            "        var opts = {\r\n" +
            "            cx: centerX,\r\n" +
            "            cy: centerY,\r\n" +
            "            radius: radius,\r\n" +
            "            start_angle: angleFix ,\r\n" +
            "            end_angle: wheelType == 'WheelReverse' ? -angleStep: angleStep\r\n" +
            "        };\r\n" +
            "        \r\n" +
            "        var start, end, largeArcFlag;\r\n" +
            "        \r\n" +
            "        for (var i = 0; i < stepsCount && opts.end_angle + angleFix < 362; i++) {\r\n" +
            "            \r\n" +
            "            start = PolarToCartesian(opts.cx, opts.cy, opts.radius, opts.end_angle + angleFix);\r\n" +
            "            end = PolarToCartesian(opts.cx, opts.cy, opts.radius, opts.start_angle - angleFix);\r\n" +
            "            largeArcFlag = opts.end_angle - opts.start_angle <= 180 ? \"0\" : \"1\";\r\n" +
            "            \r\n" +
            "            var pathData = [\r\n" +
            "                \"M\", start.x, start.y,\r\n" +
            "                \"A\", opts.radius, opts.radius, 0, largeArcFlag, 0, end.x, end.y,\r\n" +
            "                \"L\", opts.cx, opts.cy,\r\n" +
            "                \"Z\"\r\n" +
            "            ].join(\" \");\r\n" +
            "            \r\n" +
            "            if (wheelType == 'WheelReverse') {\r\n" +
            "                opts.start_angle -= angleStep;\r\n" +
            "                opts.end_angle -= angleStep;\r\n" +
            "            }\r\n" +
            "            else {\r\n" +
            "                opts.start_angle += angleStep;\r\n" +
            "                opts.end_angle += angleStep;\r\n" +
            "            }\r\n" +
            "            \r\n" +
            "            result.push('<path d=\"' + pathData + '\"/>');\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        if (wheelType == 'Wedge') {\r\n" +
            "            var resultRearranged = [];\r\n" +
            "            for (var i = 0; i < stepsCount / 2; i++) {\r\n" +
            "                resultRearranged.push(result[i]);\r\n" +
            "                resultRearranged.push(result[result.length - i]);\r\n" +
            "            }\r\n" +
            "            result = resultRearranged;\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        if (wheelType == 'Wheel2') {\r\n" +
            "            var resultRearranged = [];\r\n" +
            "            for (var i = 0; i < stepsCount / 2; i++) {\r\n" +
            "                resultRearranged.push(result[i]);\r\n" +
            "                resultRearranged.push(result[stepsCount / 2 + i]);\r\n" +
            "            }\r\n" +
            "            result = resultRearranged;\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        if (wheelType == 'Wheel3') {\r\n" +
            "            var resultRearranged = [];\r\n" +
            "            var third = Math.floor(stepsCount / 3);\r\n" +
            "            var third2 = Math.floor(stepsCount / 3 * 2);\r\n" +
            "            for (var i = 0; i < third; i++) {\r\n" +
            "                resultRearranged.push(result[i]);\r\n" +
            "                resultRearranged.push(result[third + i]);\r\n" +
            "                resultRearranged.push(result[third2 + i]);\r\n" +
            "            }\r\n" +
            "            result = resultRearranged;\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        if (wheelType == 'Wheel4') {\r\n" +
            "            var resultRearranged = [];\r\n" +
            "            var quater = Math.floor(stepsCount / 4);\r\n" +
            "            var half = stepsCount / 2;\r\n" +
            "            var quater3 = Math.floor(stepsCount / 4 * 3);\r\n" +
            "            for (var i = 0; i < quater; i++) {\r\n" +
            "                resultRearranged.push(result[i]);\r\n" +
            "                resultRearranged.push(result[quater + i]);\r\n" +
            "                resultRearranged.push(result[half + i]);\r\n" +
            "                resultRearranged.push(result[quater3 + i]);\r\n" +
            "            }\r\n" +
            "            result = resultRearranged;\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        if (wheelType == 'Wheel8') {\r\n" +
            "            var resultRearranged = [];\r\n" +
            "            var eight = Math.floor(stepsCount / 8);\r\n" +
            "            var quater = Math.floor(stepsCount / 4);\r\n" +
            "            var eight3 = Math.floor(stepsCount / 8 * 3);\r\n" +
            "            var half = stepsCount / 2;\r\n" +
            "            var eight5 = Math.floor(stepsCount / 8 * 5);\r\n" +
            "            var quater3 = Math.floor(stepsCount / 4 * 3);\r\n" +
            "            var eight7 = Math.floor(stepsCount / 8 * 7);\r\n" +
            "            for (var i = 0; i < eight; i++) {\r\n" +
            "                resultRearranged.push(result[i]);\r\n" +
            "                resultRearranged.push(result[eight + i]);\r\n" +
            "                resultRearranged.push(result[quater + i]);\r\n" +
            "                resultRearranged.push(result[eight3 + i]);\r\n" +
            "                resultRearranged.push(result[half + i]);\r\n" +
            "                resultRearranged.push(result[eight5 + i]);\r\n" +
            "                resultRearranged.push(result[quater3 + i]);\r\n" +
            "                resultRearranged.push(result[eight7 + i]);\r\n" +
            "            }\r\n" +
            "            result = resultRearranged;\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        polygonsCache[cacheKey] = result;    \r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    return result;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GenerateCircles(stepsCount, width, height) {\r\n" +
            "    \r\n" +
            "    var cacheKey = 'circles-' + width + 'x' + height;\r\n" +
            "    \r\n" +
            "    var result = polygonsCache[cacheKey];\r\n" +
            "    if (!result) {\r\n" +
            "    \r\n" +
            "        result = [];\r\n" +
            "        var centerX = width / 2;\r\n" +
            "        var centerY = height / 2;\r\n" +
            "        \r\n" +
            "        var minRadius = 1;\r\n" +
            "        var maxRadius = Math.max(width, height) / 2 * 1.4142;\r\n" +
            "        var radiusStep = (maxRadius - minRadius) / stepsCount;\r\n" +
            "        var radius = minRadius;\r\n" +
            "\r\n" +
            "        \r\n" +
            "        var opts = {\r\n" +
            "            cx: centerX,\r\n" +
            "            cy: centerY,\r\n" +
            "            radius: radius,\r\n" +
            "            start_angle: 0,\r\n" +
            "            end_angle: 359.999\r\n" +
            "        };\r\n" +
            "        \r\n" +
            "        for(var i = 0; i < stepsCount; i++) {\r\n" +
            "            \r\n" +
            "            start = PolarToCartesian(opts.cx, opts.cy, opts.radius, opts.end_angle);\r\n" +
            "            end = PolarToCartesian(opts.cx, opts.cy, opts.radius, opts.start_angle);\r\n" +
            "            largeArcFlag = opts.end_angle - opts.start_angle <= 180 ? \"0\" : \"1\";\r\n" +
            "            \r\n" +
            "            var pathData = [\r\n" +
            "                \"M\", start.x, start.y,\r\n" +
            "                \"A\", opts.radius, opts.radius, 0, largeArcFlag, 0, end.x, end.y,\r\n" +
            "                \"L\", opts.cx, opts.cy,\r\n" +
            "                \"Z\"\r\n" +
            "            ].join(\" \");\r\n" +
            "            \r\n" +
            "            opts.radius += radiusStep;\r\n" +
            "            \r\n" +
            "            result.push('<path d=\"' + pathData + '\"/>');\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        polygonsCache[cacheKey] = result;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    return result;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GenerateRings(stepsCount, width, height, out) {\r\n" +
            "    \r\n" +
            "    var cacheKey = 'rings' + '-' + width + 'x' + height + '-' + (out ? 'Out' : 'In');\r\n" +
            "    var result = polygonsCache[cacheKey];\r\n" +
            "    if (!result) {\r\n" +
            "    \r\n" +
            "        result = [];\r\n" +
            "        var centerX = width / 2;\r\n" +
            "        var centerY = height / 2;\r\n" +
            "        \r\n" +
            "        var minRadius = 1;\r\n" +
            "        var maxRadius = Math.max(width, height) / 2 * 1.4142;\r\n" +
            "        var radiusStep = (maxRadius - minRadius) / stepsCount;\r\n" +
            "        var radius = minRadius;\r\n" +
            "        var eps = 2;\r\n" +
            "        \r\n" +
            "        var opts = {\r\n" +
            "            cx: centerX,\r\n" +
            "            cy: centerY,\r\n" +
            "            radius: radius,\r\n" +
            "            start_angle: 0,\r\n" +
            "            end_angle: 359.999\r\n" +
            "        };\r\n" +
            "        \r\n" +
            "        \r\n" +
            "        for(var i = 0; i < stepsCount; i++) {\r\n" +
            "            var pathData = [\r\n" +
            "                \"M\", opts.cx, (opts.cy - opts.radius),\r\n" +
            "                \"A\", opts.radius, opts.radius, 0, 1, 0, opts.cx, opts.cy + opts.radius,\r\n" +
            "                \"A\", opts.radius, opts.radius, 0, 1, 0, opts.cx, opts.cy - opts.radius,\r\n" +
            "                \"Z\",\r\n" +
            "                \"M\", opts.cx, (opts.cy - opts.radius - radiusStep - eps),\r\n" +
            "                \"A\", opts.radius - radiusStep, opts.radius - radiusStep, 0, 1, 1, opts.cx, opts.cy + opts.radius - radiusStep + eps,\r\n" +
            "                \"A\", opts.radius - radiusStep, opts.radius - radiusStep, 0, 1, 1, opts.cx, opts.cy - opts.radius - radiusStep - eps,\r\n" +
            "                \"Z\"\r\n" +
            "            ].join(\" \");\r\n" +
            "            \r\n" +
            "            opts.radius += radiusStep;\r\n" +
            "            \r\n" +
            "            result.push('<path d=\"' + pathData + '\"/>');\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        // fix: filling center hole\r\n" +
            "        opts.radius = minRadius\r\n" +
            "        for(var i = 0; i < 3; i++) {\r\n" +
            "            start = PolarToCartesian(opts.cx, opts.cy, opts.radius, opts.end_angle);\r\n" +
            "            end = PolarToCartesian(opts.cx, opts.cy, opts.radius, opts.start_angle);\r\n" +
            "            largeArcFlag = opts.end_angle - opts.start_angle <= 180 ? \"0\" : \"1\";\r\n" +
            "            \r\n" +
            "            var pathData = [\r\n" +
            "                \"M\", start.x, start.y,\r\n" +
            "                \"A\", opts.radius, opts.radius, 0, largeArcFlag, 0, end.x, end.y,\r\n" +
            "                \"L\", opts.cx, opts.cy,\r\n" +
            "                \"Z\"\r\n" +
            "            ].join(\" \");\r\n" +
            "            \r\n" +
            "            opts.radius += radiusStep * 2;\r\n" +
            "            \r\n" +
            "            result.splice(i, 0, '<path d=\"' + pathData + '\"/>');\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        if (out)\r\n" +
            "            result = result.reverse();\r\n" +
            "        \r\n" +
            "        polygonsCache[cacheKey] = result;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    return result;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GenerateBlindsPolygons(stepsCount, width, height, horizontal) {\r\n" +
            "    \r\n" +
            "    var cacheKey = 'blinds-' + width + 'x' + height + '-' + (horizontal ? 'Hor' : 'Vert');\r\n" +
            "    var result = polygonsCache[cacheKey];\r\n" +
            "    if (!result) {\r\n" +
            "        \r\n" +
            "        result = [];\r\n" +
            "        \r\n" +
            "        var xStep = width / stepsCount / 6;\r\n" +
            "        var yStep = height / stepsCount / 6;\r\n" +
            "        \r\n" +
            "        var sixth = horizontal ? height / 6 : width / 6;\r\n" +
            "        var third = horizontal ? height / 3 : width / 3;\r\n" +
            "        var half = horizontal ? height / 2 : width / 2;\r\n" +
            "        var third2 = horizontal ? height / 3 * 2 : width / 3 * 2;\r\n" +
            "        var sixth5 = horizontal ? height / 6 * 5 : width / 6 * 5;\r\n" +
            "         \r\n" +
            "        var eps = horizontal ? yStep : xStep;\r\n" +
            "        \r\n" +
            "        var x, y;\r\n" +
            "        \r\n" +
            "        for(var i = 0; i < stepsCount; i++) {\r\n" +
            "            \r\n" +
            "            x = xStep * i;\r\n" +
            "            y = yStep * i;\r\n" +
            "            \r\n" +
            "            if (horizontal) {\r\n" +
            "                result.push(`<polygon" }));
        // Blinds: six bands per step, one in each sixth of the frame. With height 540 and 150
        // steps, yStep is 540/150/6 = 0.6 and eps equals yStep, so band i of the first sixth
        // starts at 0.6·i and is 1.2 tall. The list holds 6·stepsCount polygons, six per step.
        write(StringHelper.concat(new String[]{" points=\"${0},${y} ${width},${y} ${width},${y + yStep + eps} ${0},${y + yStep + eps}\"" }));
        write("/>`);\r\n" +
            "                result.push(`<polygon");
        // Second blind, offset by one sixth: 90 for height 540.
        write(StringHelper.concat(new String[]{" points=\"${0},${sixth + y} ${width},${sixth + y} ${width},${sixth + y + yStep + eps} ${0},${sixth + y + yStep + eps}\"" }));
        write("/>`);\r\n" +
            "                result.push(`<polygon");
        // Third blind, offset by one third: 180.
        write(StringHelper.concat(new String[]{" points=\"${0},${third + y} ${width},${third + y} ${width},${third + y + yStep + eps} ${0},${third + y + yStep + eps}\"" }));
        write("/>`);\r\n" +
            "                result.push(`<polygon");
        // Fourth blind, offset by half: 270.
        write(StringHelper.concat(new String[]{" points=\"${0},${half + y} ${width},${half + y} ${width},${half + y + yStep + eps} ${0},${half + y + yStep + eps}\"" }));
        write("/>`);\r\n" +
            "                result.push(`<polygon");
        // Fifth blind, offset by two thirds: 360.
        write(StringHelper.concat(new String[]{" points=\"${0},${third2 + y} ${width},${third2 + y} ${width},${third2 + y + yStep + eps} ${0},${third2 + y + yStep + eps}\"" }));
        write("/>`);\r\n" +
            "                result.push(`<polygon");
        // Sixth blind, offset by five sixths: 450. At the last step (i = 149) it ends at 450 +
        // 89.4 + 1.2 = 540.6, just past the bottom, so the sixths close fully.
        write(StringHelper.concat(new String[]{" points=\"${0},${sixth5 + y} ${width},${sixth5 + y} ${width},${sixth5 + y + yStep + eps} ${0},${sixth5 + y + yStep + eps}\"" }));
        write("/>`);\r\n" +
            "            }\r\n" +
            "            else {\r\n" +
            "                result.push(`<polygon");
        // Vertical blinds use columns. With width 960 and 150 steps, xStep is 960/150/6 ≈ 1.067,
        // eps is the same, and the six columns start at 0, 160, 320, 480, 640 and 800.
        write(StringHelper.concat(new String[]{" points=\"${x},${0} ${x + xStep + eps},${0} ${x + xStep + eps},${height} ${x},${height}\"" }));
        write("/>`);\r\n" +
            "                result.push(`<polygon");
        // Second column, starting one sixth across.
        write(StringHelper.concat(new String[]{" points=\"${sixth + x},${0} ${sixth + x + xStep + eps},${0} ${sixth + x + xStep + eps},${height} ${sixth + x},${height}\"" }));
        write("/>`);\r\n" +
            "                result.push(`<polygon");
        // Third column, starting one third across.
        write(StringHelper.concat(new String[]{" points=\"${third + x},${0} ${third + x + xStep + eps},${0} ${third + x + xStep + eps},${height} ${third + x},${height}\"" }));
        write("/>`);\r\n" +
            "                result.push(`<polygon");
        // Fourth column, starting halfway.
        write(StringHelper.concat(new String[]{" points=\"${half + x},${0} ${half + x + xStep + eps},${0} ${half + x + xStep + eps},${height} ${half + x},${height}\"" }));
        write("/>`);\r\n" +
            "                result.push(`<polygon");
        // Fifth column, starting two thirds across.
        write(StringHelper.concat(new String[]{" points=\"${third2 + x},${0} ${third2 + x + xStep + eps},${0} ${third2 + x + xStep + eps},${height} ${third2 + x},${height}\"" }));
        write("/>`);\r\n" +
            "                result.push(`<polygon");
        // Sixth column, starting five sixths across; its last step reaches just past the right
        // edge.
        write(StringHelper.concat(new String[]{" points=\"${sixth5 + x},${0} ${sixth5 + x + xStep + eps},${0} ${sixth5 + x + xStep + eps},${height} ${sixth5 + x},${height}\"" }));
        // GenerateStripsPolygons, begun here, cuts the frame into a fraction × fraction grid and
        // groups cells by their diagonal i + j, so cells on one diagonal appear together. With
        // fraction 4 there are seven groups of 1, 2, 3, 4, 3, 2 and 1 cells. Each cell is widened
        // by eps 0.5.
        write("/>`);\r\n" +
            "            }\r\n" +
            "        }\r\n" +
            "    \r\n" +
            "        polygonsCache[cacheKey] = result;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    return result;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GenerateStripsPolygons(width, height, fraction, direction) {\r\n" +
            "    \r\n" +
            "    var cacheKey = 'strips-' + width + 'x' + height + '-' + fraction + '-' + direction;\r\n" +
            "        \r\n" +
            "    var result = polygonsCache[cacheKey];\r\n" +
            "    if (!result) {\r\n" +
            "        \r\n" +
            "        result = [];\r\n" +
            "        var sortedPolys = {};\r\n" +
            "        var xStep = width / fraction;\r\n" +
            "        var yStep = height / fraction;\r\n" +
            "        var eps = 0.5;\r\n" +
            "        \r\n" +
            "        for(var i = 0; i < fraction; i++) {\r\n" +
            "            for(var j = 0; j < fraction; j++) {\r\n" +
            "                \r\n" +
            "                var x = xStep * i;\r\n" +
            "                var y = yStep * j;\r\n" +
            "                \r\n" +
            "                var sum = i + j;\r\n" +
            "                \r\n" +
            "                if (sortedPolys[sum] == null)\r\n" +
            "                    sortedPolys[sum] = [];\r\n" +
            "                \r\n" +
            "                if (direction == 'DownRight')\r\n" +
            "                    sortedPolys[sum].push(`<polygon");
        // DownRight: cells are measured from the top-left, so diagonal 0 is the top-left cell and
        // the reveal sweeps toward the bottom-right.
        write(StringHelper.concat(new String[]{" points=\"${x - eps},${y - eps} ${x + xStep + eps},${y - eps} ${x + xStep + eps},${y + yStep + eps} ${x - eps},${y + yStep + eps}\"" }));
        write(StringHelper.concat(new String[]{"/>`);\r\n" +
            "                else if (direction == 'DownLeft')\r\n" +
            "                    sortedPolys[sum].push(`<polygon" }));
        // DownLeft mirrors x, so diagonal 0 is the top-right cell.
        write(StringHelper.concat(new String[]{" points=\"${width - x + eps},${y - eps} ${width - x - xStep - eps},${y - eps} ${width - x - xStep - eps},${y + yStep + eps} ${width - x + eps},${y + yStep + eps}\"" }));
        write(StringHelper.concat(new String[]{"/>`);\r\n" +
            "                else if (direction == 'UpRight')\r\n" +
            "                    sortedPolys[sum].push(`<polygon" }));
        // UpRight mirrors y, so diagonal 0 is the bottom-left cell.
        write(StringHelper.concat(new String[]{" points=\"${x - eps},${height - y + eps} ${x + xStep + eps},${height - y + eps} ${x + xStep + eps},${height - y - yStep - eps} ${x - eps},${height - y - yStep - eps}\"" }));
        write(StringHelper.concat(new String[]{"/>`);\r\n" +
            "                else if (direction == 'UpLeft')\r\n" +
            "                    sortedPolys[sum].push(`<polygon" }));
        // UpLeft mirrors both axes, so diagonal 0 is the bottom-right cell.
        write(StringHelper.concat(new String[]{" points=\"${width - x + eps},${height - y + eps} ${width - x - xStep - eps},${height - y + eps} ${width - x - xStep - eps},${height - y - yStep - eps} ${width - x + eps},${height - y - yStep - eps}\"" }));
        // for…in visits integer-like keys in ascending numeric order, so diagonals are flattened
        // 0, 1, 2 and so on. ShuffleArray is an in-place Fisher–Yates shuffle.
        // RemoveFirstString('a\nb\nc', 1) gives 'b\nc', and RemoveLastString gives 'a\nb'.
        // StackSlides puts the foreground at z-index 2 and the background at 1. GetDuration maps
        // Fast, Medium and Slow to 400, 700 and 1500 ms, defaulting to 700. ShowNext on page 2 of
        // 5 passes '#slide-3' and '#slide-2', because the post-increment yields the old page
        // first.
        write(StringHelper.concat(new String[]{"/>`);\r\n" +
            "            }\r\n" +
            "        }\r\n" +
            "\r\n" +
            "        for (var key in sortedPolys) {\r\n" +
            "            for(var i = 0; i < sortedPolys[key].length; i++)\r\n" +
            "                result.push(sortedPolys[key][i]);\r\n" +
            "        }\r\n" +
            "        \r\n" +
            "        polygonsCache[cacheKey] = result;\r\n" +
            "    }\r\n" +
            "        \r\n" +
            "    return result;\r\n" +
            "}\r\n" +
            "\r\n" +
            "\r\n" +
            "function PolarToCartesian(centerX, centerY, radius, angleInDegrees) {\r\n" +
            "    var angleInRadians = (angleInDegrees - 90) * Math.PI / 180.0;\r\n" +
            "\r\n" +
            "    return {\r\n" +
            "        x: centerX + (radius * Math.cos(angleInRadians)),\r\n" +
            "        y: centerY + (radius * Math.sin(angleInRadians))\r\n" +
            "    };\r\n" +
            "}\r\n" +
            "\r\n" +
            "function DegreesToRadians (angle) {\r\n" +
            "  return angle * (Math.PI / 180);\r\n" +
            "}\r\n" +
            "\r\n" +
            "function ShuffleArray(array) {\r\n" +
            "    var currentIndex = array.length;\r\n" +
            "    var temporaryValue, randomIndex;\r\n" +
            "    \r\n" +
            "    while (0 !== currentIndex) {\r\n" +
            "        randomIndex = Math.floor(Math.random() * currentIndex);\r\n" +
            "        currentIndex -= 1;\r\n" +
            "        temporaryValue = array[currentIndex];\r\n" +
            "        array[currentIndex] = array[randomIndex];\r\n" +
            "        array[randomIndex] = temporaryValue;\r\n" +
            "    }\r\n" +
            "    \r\n" +
            "    return array;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function RemoveFirstString(text, count) {\r\n" +
            "\r\n" +
            "    var lines = text.split('\\n');\r\n" +
            "    lines.splice(0, count);\r\n" +
            "    return lines.join('\\n');    \r\n" +
            "}\r\n" +
            "\r\n" +
            "function RemoveLastString(text, count) {\r\n" +
            "\r\n" +
            "    var lines = text.split('\\n');\r\n" +
            "    lines.splice(lines.length - count, count);\r\n" +
            "    return lines.join('\\n');\r\n" +
            "}\r\n" +
            "\r\n" +
            "function StackSlides(foreground, background) {\r\n" +
            "    $(background).css(\"z-index\", 1);\r\n" +
            "    $(foreground).css(\"z-index\", 2);\r\n" +
            "}\r\n" +
            "\r\n" +
            "function GetDuration(slideId) {\r\n" +
            "    var transitionSpeed = $(slideId).data(\"transitionSpeed\");\r\n" +
            "    \r\n" +
            "    var duration = 700;\r\n" +
            "    if(transitionSpeed == 'Fast') { duration = 400; } \r\n" +
            "    else if(transitionSpeed == 'Medium') { duration = 700; } \r\n" +
            "    else if(transitionSpeed == 'Slow') { duration = 1500; } \r\n" +
            "    \r\n" +
            "    return duration;\r\n" +
            "}\r\n" +
            "\r\n" +
            "function ShowNext() {\r\n" +
            "      \r\n" +
            "    if (currentVisiblePage < maxVisiblePage) {\r\n" +
            "        var prevSlideId = '#slide-' + currentVisiblePage++;\r\n" +
            "        var slideId = '#slide-' + currentVisiblePage;\r\n" +
            "        \r\n" +
            "        if (" }));
        // The transitions flag inside ShowNext. When it is false, the page counter still moves but
        // no transition starts, so nothing on screen changes from this call.
        writeValue(transitionsSupported);
        // ShowPrev mirrors ShowNext. On page 3, the post-decrement gives prevSlideId '#slide-3'
        // and slideId '#slide-2'; on page 1 it does nothing.
        write(")\r\n" +
            "            PrepareAndPlayTransition(slideId, prevSlideId);\r\n" +
            "    }\r\n" +
            "}\r\n" +
            "\r\n" +
            "function ShowPrev() {\r\n" +
            "      \r\n" +
            "    if (currentVisiblePage > 1) {\r\n" +
            "        var prevSlideId = '#slide-' + currentVisiblePage--;\r\n" +
            "        var slideId = '#slide-' + currentVisiblePage;\r\n" +
            "        \r\n" +
            "        if (");
        // The same flag gates ShowPrev's transition, with the same effect: the counter moves
        // either way, and the slides change only when it reads true.
        writeValue(transitionsSupported);
        // Closes ShowPrev and ends the script. No newline is written after the final brace.
        write(")\r\n" +
            "            PrepareAndPlayTransition(slideId, prevSlideId);\r\n" +
            "    }\r\n" +
            "}");
    }
}
