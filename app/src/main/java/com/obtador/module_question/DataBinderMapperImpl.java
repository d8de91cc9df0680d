/*
 * Connects this module's layout resources to their binding classes and converts between layout
 * ids, view tags and binding variable names. getDataBinder turns a resource layout id into a small
 * local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the exact
 * "layout/<name>_0" string before it builds the binding. getLayoutId works the other way, from a
 * tag to a layout id, through InnerLayoutIdLookup, and convertBrIdToString names the ids declared
 * in BR. All tables are static and filled once, so results depend only on the arguments.
 * collectDependencies supplies the mappers of other modules and libraries for ids this class does
 * not know.
 */
package com.obtador.module_question;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_question.databinding.ActivityDoQuestion2BindingImpl;
import com.obtador.module_question.databinding.ActivityDoQuestionAnswerBindingImpl;
import com.obtador.module_question.databinding.ActivityDoQuestionBindingImpl;
import com.obtador.module_question.databinding.ActivityDoQuestionCatalogBindingImpl;
import com.obtador.module_question.databinding.ActivityStarQuestionBindingImpl;
import com.obtador.module_question.databinding.FragmentDoQuestionBindingImpl;
import com.obtador.module_question.databinding.FragmentStartQuestionBindingImpl;
import com.obtador.module_question.databinding.ItemDoQuestionAnswerBindingImpl;
import com.obtador.module_question.databinding.ItemDoQuestionAnswerReportBindingImpl;
import com.obtador.module_question.databinding.ItemDoQuestionAnswerStatisticsBindingImpl;
import com.obtador.module_question.databinding.ItemDoQuestionAnswerTitleBindingImpl;
import com.obtador.module_question.databinding.ItemDoQuestionCatalog2BindingImpl;
import com.obtador.module_question.databinding.ItemDoQuestionCatalogBindingImpl;
import com.obtador.module_question.databinding.ItemDoQuestionCatalogParent2BindingImpl;
import com.obtador.module_question.databinding.ItemDoQuestionCatalogParentBindingImpl;
import com.obtador.module_question.databinding.ItemDoQuestionCommentBindingImpl;
import com.obtador.module_question.databinding.ItemDoQuestionCommentHeaderBindingImpl;
import com.obtador.module_question.databinding.ItemDoQuestionCommentReplyBindingImpl;
import com.obtador.module_question.databinding.ItemDoQuestionMainBindingImpl;
import com.obtador.module_question.databinding.ItemDoQuestionMainOptionBindingImpl;
import com.obtador.module_question.databinding.PopDoQuestionAnswerBindingImpl;
import com.obtador.module_question.databinding.QuestionAnswerHeadImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields; every method reads the static tables below or builds new objects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids run from 1 to 22 without gaps. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats a 0 result as "layout not in this
   * module".
   */
  private static final int LAYOUT_ACTIVITYDOQUESTION = 1;

  private static final int LAYOUT_ACTIVITYDOQUESTION2 = 2;

  private static final int LAYOUT_ACTIVITYDOQUESTIONANSWER = 3;

  private static final int LAYOUT_ACTIVITYDOQUESTIONCATALOG = 4;

  private static final int LAYOUT_ACTIVITYSTARQUESTION = 5;

  private static final int LAYOUT_FRAGMENTDOQUESTION = 6;

  private static final int LAYOUT_FRAGMENTSTARTQUESTION = 7;

  private static final int LAYOUT_ITEMDOQUESTIONANSWER = 8;

  private static final int LAYOUT_ITEMDOQUESTIONANSWERREPORT = 9;

  private static final int LAYOUT_ITEMDOQUESTIONANSWERSTATISTICS = 10;

  private static final int LAYOUT_ITEMDOQUESTIONANSWERTITLE = 11;

  private static final int LAYOUT_ITEMDOQUESTIONCATALOG = 12;

  private static final int LAYOUT_ITEMDOQUESTIONCATALOG2 = 13;

  private static final int LAYOUT_ITEMDOQUESTIONCATALOGPARENT = 14;

  private static final int LAYOUT_ITEMDOQUESTIONCATALOGPARENT2 = 15;

  private static final int LAYOUT_ITEMDOQUESTIONCOMMENT = 16;

  private static final int LAYOUT_ITEMDOQUESTIONCOMMENTHEADER = 17;

  private static final int LAYOUT_ITEMDOQUESTIONCOMMENTREPLY = 18;

  private static final int LAYOUT_ITEMDOQUESTIONMAIN = 19;

  private static final int LAYOUT_ITEMDOQUESTIONMAINOPTION = 20;

  private static final int LAYOUT_POPDOQUESTIONANSWER = 21;

  private static final int LAYOUT_QUESTIONANSWERPOPHEAD = 22;

  /**
   * Turns R.layout ids, which are not known at compile time, into the constant local ids used as
   * switch labels. The capacity of 22 matches the 22 entries put in the block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each layout is put once. A layout added here also needs a case in getDataBinder and a key in
    // InnerLayoutIdLookup. Without the case, getDataBinder passes the tag check and then returns
    // null; without the key, getLayoutId returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_do_question, LAYOUT_ACTIVITYDOQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_do_question2, LAYOUT_ACTIVITYDOQUESTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_do_question_answer, LAYOUT_ACTIVITYDOQUESTIONANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_do_question_catalog, LAYOUT_ACTIVITYDOQUESTIONCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_star_question, LAYOUT_ACTIVITYSTARQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_do_question, LAYOUT_FRAGMENTDOQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_question, LAYOUT_FRAGMENTSTARTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_do_question_answer, LAYOUT_ITEMDOQUESTIONANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_do_question_answer_report, LAYOUT_ITEMDOQUESTIONANSWERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_do_question_answer_statistics, LAYOUT_ITEMDOQUESTIONANSWERSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_do_question_answer_title, LAYOUT_ITEMDOQUESTIONANSWERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_do_question_catalog, LAYOUT_ITEMDOQUESTIONCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_do_question_catalog2, LAYOUT_ITEMDOQUESTIONCATALOG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_do_question_catalog_parent, LAYOUT_ITEMDOQUESTIONCATALOGPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_do_question_catalog_parent2, LAYOUT_ITEMDOQUESTIONCATALOGPARENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_do_question_comment, LAYOUT_ITEMDOQUESTIONCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_do_question_comment_header, LAYOUT_ITEMDOQUESTIONCOMMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_do_question_comment_reply, LAYOUT_ITEMDOQUESTIONCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_do_question_main, LAYOUT_ITEMDOQUESTIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_do_question_main_option, LAYOUT_ITEMDOQUESTIONMAINOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_do_question_answer, LAYOUT_POPDOQUESTIONANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_answer_pop_head, LAYOUT_QUESTIONANSWERPOPHEAD);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.item_do_question_main maps to 19,
   * so a view tagged "layout/item_do_question_main_0" gets a new ItemDoQuestionMainBindingImpl.
   * The same layout with any other non-null tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from outside this module, get returns 0, so the block is skipped and null is
    // returned without the view being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A null tag throws
      // RuntimeException before any case is tried, so an untagged view of a known layout fails
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOQUESTION: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison and reaches the throw. The literal must match the key for this layout in
          // InnerLayoutIdLookup.
          if ("layout/activity_do_question_0".equals(tag)) {
            return new ActivityDoQuestionBindingImpl(component, view);
          }
          // The message carries the received tag. This shows which tag a view of this layout
          // actually had when it does not equal the expected string.
          throw new IllegalArgumentException("The tag for activity_do_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOQUESTION2: {
          if ("layout/activity_do_question2_0".equals(tag)) {
            return new ActivityDoQuestion2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_do_question2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOQUESTIONANSWER: {
          if ("layout/activity_do_question_answer_0".equals(tag)) {
            return new ActivityDoQuestionAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_do_question_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOQUESTIONCATALOG: {
          if ("layout/activity_do_question_catalog_0".equals(tag)) {
            return new ActivityDoQuestionCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_do_question_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARQUESTION: {
          if ("layout/activity_star_question_0".equals(tag)) {
            return new ActivityStarQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_star_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOQUESTION: {
          if ("layout/fragment_do_question_0".equals(tag)) {
            return new FragmentDoQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_do_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTQUESTION: {
          if ("layout/fragment_start_question_0".equals(tag)) {
            return new FragmentStartQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOQUESTIONANSWER: {
          if ("layout/item_do_question_answer_0".equals(tag)) {
            return new ItemDoQuestionAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_do_question_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOQUESTIONANSWERREPORT: {
          if ("layout/item_do_question_answer_report_0".equals(tag)) {
            return new ItemDoQuestionAnswerReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_do_question_answer_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOQUESTIONANSWERSTATISTICS: {
          if ("layout/item_do_question_answer_statistics_0".equals(tag)) {
            return new ItemDoQuestionAnswerStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_do_question_answer_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOQUESTIONANSWERTITLE: {
          if ("layout/item_do_question_answer_title_0".equals(tag)) {
            return new ItemDoQuestionAnswerTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_do_question_answer_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOQUESTIONCATALOG: {
          if ("layout/item_do_question_catalog_0".equals(tag)) {
            return new ItemDoQuestionCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_do_question_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOQUESTIONCATALOG2: {
          if ("layout/item_do_question_catalog2_0".equals(tag)) {
            return new ItemDoQuestionCatalog2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_do_question_catalog2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOQUESTIONCATALOGPARENT: {
          if ("layout/item_do_question_catalog_parent_0".equals(tag)) {
            return new ItemDoQuestionCatalogParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_do_question_catalog_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOQUESTIONCATALOGPARENT2: {
          if ("layout/item_do_question_catalog_parent2_0".equals(tag)) {
            return new ItemDoQuestionCatalogParent2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_do_question_catalog_parent2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOQUESTIONCOMMENT: {
          if ("layout/item_do_question_comment_0".equals(tag)) {
            return new ItemDoQuestionCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_do_question_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOQUESTIONCOMMENTHEADER: {
          if ("layout/item_do_question_comment_header_0".equals(tag)) {
            return new ItemDoQuestionCommentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_do_question_comment_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOQUESTIONCOMMENTREPLY: {
          if ("layout/item_do_question_comment_reply_0".equals(tag)) {
            return new ItemDoQuestionCommentReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_do_question_comment_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOQUESTIONMAIN: {
          if ("layout/item_do_question_main_0".equals(tag)) {
            return new ItemDoQuestionMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_do_question_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOQUESTIONMAINOPTION: {
          if ("layout/item_do_question_main_option_0".equals(tag)) {
            return new ItemDoQuestionMainOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_do_question_main_option is invalid. Received: " + tag);
        }
        case  LAYOUT_POPDOQUESTIONANSWER: {
          if ("layout/pop_do_question_answer_0".equals(tag)) {
            return new PopDoQuestionAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_do_question_answer is invalid. Received: " + tag);
        }
        // The class built for question_answer_pop_head is QuestionAnswerHeadImpl. This tag literal
        // and the matching InnerLayoutIdLookup key must change together if the layout name
        // changes.
        case  LAYOUT_QUESTIONANSWERPOPHEAD: {
          if ("layout/question_answer_pop_head_0".equals(tag)) {
            return new QuestionAnswerHeadImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_answer_pop_head is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Each of the 22 local ids has a case that either returns
    // or throws.
    return null;
  }

  /**
   * The overload for a binding whose layout has several root views. Only the first view's tag is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For any layout in the table, this overload returns null once the
      // tag is non-null, and a null tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The inverse of the tag checks in getDataBinder: it maps a "layout/<name>_0" tag to its
   * R.layout id. Example: "layout/fragment_do_question_0" gives R.layout.fragment_do_question,
   * while null or an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap lives in a nested holder class, so it is built on the first call here rather
    // than when this mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer, and unboxing that null would throw
    // NullPointerException, so it is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a binding variable id. With the ids in BR, 0 gives "_all" and 1
   * gives "vm". Any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the modules and libraries this module depends on, which cover layouts
   * and tags that this class resolves to null or 0. Each call creates new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.aliyun.vodplayerview.widget.DataBinderMapperImpl());
    result.add(new com.obtador.lib_calculator.DataBinderMapperImpl());
    result.add(new com.obtador.lib_common.DataBinderMapperImpl());
    result.add(new com.obtador.lib_datepicker.DataBinderMapperImpl());
    result.add(new com.obtador.lib_progress_orb.DataBinderMapperImpl());
    result.add(new com.bx.lib_umeng.DataBinderMapperImpl());
    result.add(new com.lorbenor.module_common.DataBinderMapperImpl());
    result.add(new com.flyco.tablayout.DataBinderMapperImpl());
    result.add(new com.just.agentweb.DataBinderMapperImpl());
    result.add(new com.lljjcoder.style.citypickerview.DataBinderMapperImpl());
    result.add(new com.lzy.okrx2.DataBinderMapperImpl());
    result.add(new com.taltaro.lib_sensors.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested holder so the array is built on the first use of convertBrIdToString. Its two
   * entries mirror BR._all and BR.vm and must change whenever BR does.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two variable ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * The keys are exactly the tag literals checked in getDataBinder. A key that differs from its
   * literal there would make getLayoutId and getDataBinder disagree for that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 22 matches the number of layouts, one key per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Every key has the form "layout/<layout name>_0", and each value is the same R.layout id
      // that INTERNAL_LAYOUT_ID_LOOKUP maps to a local id.
      sKeys.put("layout/activity_do_question_0", com.obtador.module_question.R.layout.activity_do_question);
      sKeys.put("layout/activity_do_question2_0", com.obtador.module_question.R.layout.activity_do_question2);
      sKeys.put("layout/activity_do_question_answer_0", com.obtador.module_question.R.layout.activity_do_question_answer);
      sKeys.put("layout/activity_do_question_catalog_0", com.obtador.module_question.R.layout.activity_do_question_catalog);
      sKeys.put("layout/activity_star_question_0", com.obtador.module_question.R.layout.activity_star_question);
      sKeys.put("layout/fragment_do_question_0", com.obtador.module_question.R.layout.fragment_do_question);
      sKeys.put("layout/fragment_start_question_0", com.obtador.module_question.R.layout.fragment_start_question);
      sKeys.put("layout/item_do_question_answer_0", com.obtador.module_question.R.layout.item_do_question_answer);
      sKeys.put("layout/item_do_question_answer_report_0", com.obtador.module_question.R.layout.item_do_question_answer_report);
      sKeys.put("layout/item_do_question_answer_statistics_0", com.obtador.module_question.R.layout.item_do_question_answer_statistics);
      sKeys.put("layout/item_do_question_answer_title_0", com.obtador.module_question.R.layout.item_do_question_answer_title);
      sKeys.put("layout/item_do_question_catalog_0", com.obtador.module_question.R.layout.item_do_question_catalog);
      sKeys.put("layout/item_do_question_catalog2_0", com.obtador.module_question.R.layout.item_do_question_catalog2);
      sKeys.put("layout/item_do_question_catalog_parent_0", com.obtador.module_question.R.layout.item_do_question_catalog_parent);
      sKeys.put("layout/item_do_question_catalog_parent2_0", com.obtador.module_question.R.layout.item_do_question_catalog_parent2);
      sKeys.put("layout/item_do_question_comment_0", com.obtador.module_question.R.layout.item_do_question_comment);
      sKeys.put("layout/item_do_question_comment_header_0", com.obtador.module_question.R.layout.item_do_question_comment_header);
      sKeys.put("layout/item_do_question_comment_reply_0", com.obtador.module_question.R.layout.item_do_question_comment_reply);
      sKeys.put("layout/item_do_question_main_0", com.obtador.module_question.R.layout.item_do_question_main);
      sKeys.put("layout/item_do_question_main_option_0", com.obtador.module_question.R.layout.item_do_question_main_option);
      sKeys.put("layout/pop_do_question_answer_0", com.obtador.module_question.R.layout.pop_do_question_answer);
      sKeys.put("layout/question_answer_pop_head_0", com.obtador.module_question.R.layout.question_answer_pop_head);
    }
  }
}
