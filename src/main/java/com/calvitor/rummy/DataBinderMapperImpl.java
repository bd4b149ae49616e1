/*
 * Resolves data binding classes for the app's layouts: it turns an R.layout id plus the tag on an
 * inflated root view into the matching ViewDataBinding, and turns a tag string back into an
 * R.layout id. INTERNAL_LAYOUT_ID_LOOKUP squeezes the sparse resource ids into local numbers 1 to
 * 84, and getDataBinder splits that range at 50 between two switch methods. Each case then
 * compares the root tag against the resource-folder form it accepts and constructs the binding.
 * The reverse path, getLayoutId, and the variable-name path, convertBrIdToString, each read a
 * nested holder class whose map is built on first use. collectDependencies adds the base-adapters
 * library mapper so its layouts resolve as well.
 */
package com.calvitor.rummy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitor.rummy.databinding.ActivityAadharManualDetailsBindingImpl;
import com.calvitor.rummy.databinding.ActivityAadharManualUploadBindingImpl;
import com.calvitor.rummy.databinding.ActivityAadharNumberBindingImpl;
import com.calvitor.rummy.databinding.ActivityAadharSuccessfullBindingImpl;
import com.calvitor.rummy.databinding.ActivityAadharVerifyBindingImpl;
import com.calvitor.rummy.databinding.ActivityAddCashBindingImpl;
import com.calvitor.rummy.databinding.ActivityAddMoneyBindingImpl;
import com.calvitor.rummy.databinding.ActivityAddPaymentModesBindingImpl;
import com.calvitor.rummy.databinding.ActivityBankVerifyBindingImpl;
import com.calvitor.rummy.databinding.ActivityEditProfileBindingImpl;
import com.calvitor.rummy.databinding.ActivityGameHistoryBindingImpl;
import com.calvitor.rummy.databinding.ActivityGameHistoryDetailsBindingImpl;
import com.calvitor.rummy.databinding.ActivityGameplayKycAadhaarNotLinkedBindingImpl;
import com.calvitor.rummy.databinding.ActivityGameplayKycBindingImpl;
import com.calvitor.rummy.databinding.ActivityGameplayKycImpPointsBindingImpl;
import com.calvitor.rummy.databinding.ActivityGameplayKycManualBindingImpl;
import com.calvitor.rummy.databinding.ActivityGameplayKycUploadBindingImpl;
import com.calvitor.rummy.databinding.ActivityGameplayKycUploadSuccessBindingImpl;
import com.calvitor.rummy.databinding.ActivityHelpBindingImpl;
import com.calvitor.rummy.databinding.ActivityHelpQuickLinksBindingImpl;
import com.calvitor.rummy.databinding.ActivityHomeBindingImpl;
import com.calvitor.rummy.databinding.ActivityInviteHistoryBindingImpl;
import com.calvitor.rummy.databinding.ActivityInviteHistoryDetailsBindingImpl;
import com.calvitor.rummy.databinding.ActivityInviteHistoryNewBindingImpl;
import com.calvitor.rummy.databinding.ActivityKycMainBindingImpl;
import com.calvitor.rummy.databinding.ActivityKycVerifyBindingImpl;
import com.calvitor.rummy.databinding.ActivityLoginBindingImpl;
import com.calvitor.rummy.databinding.ActivityNewRummyBindingImpl;
import com.calvitor.rummy.databinding.ActivityNotificationBindingImpl;
import com.calvitor.rummy.databinding.ActivityOtpBindingImpl;
import com.calvitor.rummy.databinding.ActivityPanVerifyBindingImpl;
import com.calvitor.rummy.databinding.ActivityPoolBindingImpl;
import com.calvitor.rummy.databinding.ActivityProfileBindingImpl;
import com.calvitor.rummy.databinding.ActivityRaiseDisputeBindingImpl;
import com.calvitor.rummy.databinding.ActivityReferEarnBindingImpl;
import com.calvitor.rummy.databinding.ActivityRegistrationBindingImpl;
import com.calvitor.rummy.databinding.ActivityRegistrationBindingLandImpl;
import com.calvitor.rummy.databinding.ActivitySplashBindingImpl;
import com.calvitor.rummy.databinding.ActivityTransactionDetailsBindingImpl;
import com.calvitor.rummy.databinding.ActivityTransactionHistBindingImpl;
import com.calvitor.rummy.databinding.ActivityTransactionHistoryBindingImpl;
import com.calvitor.rummy.databinding.ActivityWallet2BindingImpl;
import com.calvitor.rummy.databinding.ActivityWebViewBindingImpl;
import com.calvitor.rummy.databinding.ActivityWithdrawKycAutomaticBindingImpl;
import com.calvitor.rummy.databinding.ActivityWithdrawKycManualBindingImpl;
import com.calvitor.rummy.databinding.ActivityWithdrawKycVerificationProgressBindingImpl;
import com.calvitor.rummy.databinding.ActivityWithdrawalBindingImpl;
import com.calvitor.rummy.databinding.AdapterAvatarBindingImpl;
import com.calvitor.rummy.databinding.AdapterInviteHistoryBindingImpl;
import com.calvitor.rummy.databinding.AdapterNotificationBindingImpl;
import com.calvitor.rummy.databinding.AdapterPromotionBindingImpl;
import com.calvitor.rummy.databinding.AdapterSideMenuBindingImpl;
import com.calvitor.rummy.databinding.AdapterTransHistBindingImpl;
import com.calvitor.rummy.databinding.BottomsheetTransactionFilterBindingImpl;
import com.calvitor.rummy.databinding.BottomsheetWithdrawalBindingImpl;
import com.calvitor.rummy.databinding.DialogCommonGameplayKycBindingLandImpl;
import com.calvitor.rummy.databinding.DialogCommonGameplayKycBindingPortImpl;
import com.calvitor.rummy.databinding.DialogGameTypeRulesBindingImpl;
import com.calvitor.rummy.databinding.DialogLogoutBindingImpl;
import com.calvitor.rummy.databinding.DialogNoInternetBindingImpl;
import com.calvitor.rummy.databinding.DialogPaymentFailedBindingImpl;
import com.calvitor.rummy.databinding.DialogPaymentSuccessBindingImpl;
import com.calvitor.rummy.databinding.DialogWithdrawSuccessBindingImpl;
import com.calvitor.rummy.databinding.FragmentLobbyBindingImpl;
import com.calvitor.rummy.databinding.FragmentNotesItemBindingImpl;
import com.calvitor.rummy.databinding.FragmentProfileBindingImpl;
import com.calvitor.rummy.databinding.FragmentPromotionBindingImpl;
import com.calvitor.rummy.databinding.FragmentReferBindingImpl;
import com.calvitor.rummy.databinding.LayoutAboutUsBindingImpl;
import com.calvitor.rummy.databinding.LayoutMenuBindingImpl;
import com.calvitor.rummy.databinding.LayoutNotificationBindingImpl;
import com.calvitor.rummy.databinding.LayoutRummyUserBindingImpl;
import com.calvitor.rummy.databinding.ManualDropLayoutBindingImpl;
import com.calvitor.rummy.databinding.ReferInfoDialogBindingImpl;
import com.calvitor.rummy.databinding.RowGameHistoryBindingImpl;
import com.calvitor.rummy.databinding.RowGameHistoryDetailsBindingImpl;
import com.calvitor.rummy.databinding.RowInviteHistoryBindingImpl;
import com.calvitor.rummy.databinding.RowInviteHistoryDetailsBindingImpl;
import com.calvitor.rummy.databinding.RowPoolItemBindingImpl;
import com.calvitor.rummy.databinding.RowTransactionHistoryBindingImpl;
import com.calvitor.rummy.databinding.RummyResultBindingImpl;
import com.calvitor.rummy.databinding.RummySideMenuBindingImpl;
import com.calvitor.rummy.databinding.RummyTileLayoutBindingImpl;
import com.calvitor.rummy.databinding.RusultItemBindingImpl;
import com.calvitor.rummy.databinding.SuccessVerifyKycDialogBindingImpl;
import com.calvitor.rummy.databinding.VerifyKycDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper, so it overrides the lookups the library
 * calls when binding inflated views. A null result from getDataBinder means this mapper has no
 * binding for the id. All tables here are static and filled once in static initializers, so
 * instances hold no state of their own and can be created freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
    * getDataBinder treats 0 as "not one of ours". The ids run without gaps up to 84, and the
    * divide-by-50 routing in getDataBinder relies on that.
    */
   private static final int LAYOUT_ACTIVITYAADHARMANUALDETAILS = 1;

   /**
    * Like every constant here, this number must equal the literal put for the same layout in the
    * static block, since that block uses bare numbers rather than these names.
    */
   private static final int LAYOUT_ACTIVITYAADHARMANUALUPLOAD = 2;

   private static final int LAYOUT_ACTIVITYAADHARNUMBER = 3;

   private static final int LAYOUT_ACTIVITYAADHARSUCCESSFULL = 4;

   private static final int LAYOUT_ACTIVITYAADHARVERIFY = 5;

   /**
    * Its case accepts only the layout-land/ tag. A root carrying any other folder prefix for
    * activity_add_cash falls through to the IllegalArgumentException.
    */
   private static final int LAYOUT_ACTIVITYADDCASH = 6;

   private static final int LAYOUT_ACTIVITYADDMONEY = 7;

   private static final int LAYOUT_ACTIVITYADDPAYMENTMODES = 8;

   private static final int LAYOUT_ACTIVITYBANKVERIFY = 9;

   private static final int LAYOUT_ACTIVITYEDITPROFILE = 10;

   /**
    * Routed to bucket 0, because (11 - 1) / 50 = 0. Its case accepts the layout-land/ tag form
    * only.
    */
   private static final int LAYOUT_ACTIVITYGAMEHISTORY = 11;

   private static final int LAYOUT_ACTIVITYGAMEHISTORYDETAILS = 12;

   private static final int LAYOUT_ACTIVITYGAMEPLAYKYC = 13;

   private static final int LAYOUT_ACTIVITYGAMEPLAYKYCAADHAARNOTLINKED = 14;

   private static final int LAYOUT_ACTIVITYGAMEPLAYKYCIMPPOINTS = 15;

   private static final int LAYOUT_ACTIVITYGAMEPLAYKYCMANUAL = 16;

   private static final int LAYOUT_ACTIVITYGAMEPLAYKYCUPLOAD = 17;

   /**
    * Last of the six consecutive gameplay KYC activities, 13 to 18. Each case for these checks
    * only the layout-land/ tag.
    */
   private static final int LAYOUT_ACTIVITYGAMEPLAYKYCUPLOADSUCCESS = 18;

   private static final int LAYOUT_ACTIVITYHELP = 19;

   private static final int LAYOUT_ACTIVITYHELPQUICKLINKS = 20;

   private static final int LAYOUT_ACTIVITYHOME = 21;

   private static final int LAYOUT_ACTIVITYINVITEHISTORY = 22;

   private static final int LAYOUT_ACTIVITYINVITEHISTORYDETAILS = 23;

   private static final int LAYOUT_ACTIVITYINVITEHISTORYNEW = 24;

   private static final int LAYOUT_ACTIVITYKYCMAIN = 25;

   private static final int LAYOUT_ACTIVITYKYCVERIFY = 26;

   private static final int LAYOUT_ACTIVITYLOGIN = 27;

   private static final int LAYOUT_ACTIVITYNEWRUMMY = 28;

   private static final int LAYOUT_ACTIVITYNOTIFICATION = 29;

   private static final int LAYOUT_ACTIVITYOTP = 30;

   private static final int LAYOUT_ACTIVITYPANVERIFY = 31;

   private static final int LAYOUT_ACTIVITYPOOL = 32;

   private static final int LAYOUT_ACTIVITYPROFILE = 33;

   private static final int LAYOUT_ACTIVITYRAISEDISPUTE = 34;

   private static final int LAYOUT_ACTIVITYREFEREARN = 35;

   /**
    * One local id serves two resource variants of activity_registration. The case for 36 tells
    * them apart by tag and builds a separate binding class for each.
    */
   private static final int LAYOUT_ACTIVITYREGISTRATION = 36;

   private static final int LAYOUT_ACTIVITYSPLASH = 37;

   private static final int LAYOUT_ACTIVITYTRANSACTIONDETAILS = 38;

   private static final int LAYOUT_ACTIVITYTRANSACTIONHIST = 39;

   private static final int LAYOUT_ACTIVITYTRANSACTIONHISTORY = 40;

   private static final int LAYOUT_ACTIVITYWALLET2 = 41;

   private static final int LAYOUT_ACTIVITYWEBVIEW = 42;

   private static final int LAYOUT_ACTIVITYWITHDRAWKYCAUTOMATIC = 43;

   private static final int LAYOUT_ACTIVITYWITHDRAWKYCMANUAL = 44;

   private static final int LAYOUT_ACTIVITYWITHDRAWKYCVERIFICATIONPROGRESS = 45;

   /**
    * Ids 1 to 50 go to internalGetViewDataBinding0, so this activity and the adapters up to 50 are
    * handled by the first switch.
    */
   private static final int LAYOUT_ACTIVITYWITHDRAWAL = 46;

   private static final int LAYOUT_ADAPTERAVATAR = 47;

   private static final int LAYOUT_ADAPTERINVITEHISTORY = 48;

   private static final int LAYOUT_ADAPTERNOTIFICATION = 49;

   /**
    * 50 is the last id in bucket 0, since (50 - 1) / 50 = 0. Moving any layout across this
    * boundary means moving its case to the other switch method.
    */
   private static final int LAYOUT_ADAPTERPROMOTION = 50;

   /**
    * 51 is the first id in bucket 1, since (51 - 1) / 50 = 1. Its case lives in
    * internalGetViewDataBinding1.
    */
   private static final int LAYOUT_ADAPTERSIDEMENU = 51;

   private static final int LAYOUT_ADAPTERTRANSHIST = 52;

   private static final int LAYOUT_BOTTOMSHEETTRANSACTIONFILTER = 53;

   private static final int LAYOUT_BOTTOMSHEETWITHDRAWAL = 54;

   /**
    * The second layout with two variants, layout-port/ and layout-land/. Both map to this one
    * local id and are told apart by tag.
    */
   private static final int LAYOUT_DIALOGCOMMONGAMEPLAYKYC = 55;

   private static final int LAYOUT_DIALOGGAMETYPERULES = 56;

   private static final int LAYOUT_DIALOGLOGOUT = 57;

   private static final int LAYOUT_DIALOGNOINTERNET = 58;

   private static final int LAYOUT_DIALOGPAYMENTFAILED = 59;

   private static final int LAYOUT_DIALOGPAYMENTSUCCESS = 60;

   private static final int LAYOUT_DIALOGWITHDRAWSUCCESS = 61;

   private static final int LAYOUT_FRAGMENTLOBBY = 62;

   private static final int LAYOUT_FRAGMENTNOTESITEM = 63;

   private static final int LAYOUT_FRAGMENTPROFILE = 64;

   private static final int LAYOUT_FRAGMENTPROMOTION = 65;

   private static final int LAYOUT_FRAGMENTREFER = 66;

   /**
    * From here the three layout_* entries, 67 to 69, accept only their layout-land/ tags.
    */
   private static final int LAYOUT_LAYOUTABOUTUS = 67;

   private static final int LAYOUT_LAYOUTMENU = 68;

   private static final int LAYOUT_LAYOUTNOTIFICATION = 69;

   private static final int LAYOUT_LAYOUTRUMMYUSER = 70;

   private static final int LAYOUT_MANUALDROPLAYOUT = 71;

   private static final int LAYOUT_REFERINFODIALOG = 72;

   /**
    * Ids 73 to 78, the row layouts, each accept only the layout-land/ tag form.
    */
   private static final int LAYOUT_ROWGAMEHISTORY = 73;

   private static final int LAYOUT_ROWGAMEHISTORYDETAILS = 74;

   private static final int LAYOUT_ROWINVITEHISTORY = 75;

   private static final int LAYOUT_ROWINVITEHISTORYDETAILS = 76;

   private static final int LAYOUT_ROWPOOLITEM = 77;

   private static final int LAYOUT_ROWTRANSACTIONHISTORY = 78;

   private static final int LAYOUT_RUMMYRESULT = 79;

   private static final int LAYOUT_RUMMYSIDEMENU = 80;

   private static final int LAYOUT_RUMMYTILELAYOUT = 81;

   private static final int LAYOUT_RUSULTITEM = 82;

   private static final int LAYOUT_SUCCESSVERIFYKYCDIALOG = 83;

   /**
    * The highest local id. (84 - 1) / 50 = 1, so adding layouts up to id 100 still lands in bucket
    * 1. Id 101 would compute bucket 2, which has no case in the routing switch and returns null.
    */
   private static final int LAYOUT_VERIFYKYCDIALOG = 84;

   /**
    * Keyed by R.layout resource ids, which are large and scattered integers, so a sparse int map
    * is used instead of an array. The initial capacity of 84 matches the number of entries put
    * below.
    */
   private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

   static {
      // Each entry pairs an R.layout id with the local number of its LAYOUT_ constant. Leaving a
      // layout out makes getDataBinder return null for it instead of throwing. A wrong number
      // sends the layout to another layout's case, where the tag check fails with
      // IllegalArgumentException.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aadhar_manual_details, 1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aadhar_manual_upload, 2);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aadhar_number, 3);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aadhar_successfull, 4);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aadhar_verify, 5);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_cash, 6);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_money, 7);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_payment_modes, 8);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_verify, 9);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, 10);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_history, 11);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_history_details, 12);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gameplay_kyc, 13);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gameplay_kyc_aadhaar_not_linked, 14);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gameplay_kyc_imp_points, 15);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gameplay_kyc_manual, 16);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gameplay_kyc_upload, 17);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gameplay_kyc_upload_success, 18);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, 19);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_quick_links, 20);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 21);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_history, 22);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_history_details, 23);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_history_new, 24);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc_main, 25);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc_verify, 26);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 27);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_rummy, 28);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, 29);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, 30);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pan_verify, 31);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pool, 32);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, 33);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_raise_dispute, 34);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_earn, 35);
      // One entry covers both the layout-land/ and layout/ variants of activity_registration,
      // because both share a single R.layout id. The variant is chosen later from the tag.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, 36);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 37);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_details, 38);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_hist, 39);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_history, 40);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet2, 41);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, 42);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_kyc_automatic, 43);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_kyc_manual, 44);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_kyc_verification_progress, 45);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, 46);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_avatar, 47);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_invite_history, 48);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_notification, 49);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_promotion, 50);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_side_menu, 51);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_trans_hist, 52);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_transaction_filter, 53);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_withdrawal, 54);
      // Single entry for a layout whose layout-port/ and layout-land/ variants share one resource
      // id.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_gameplay_kyc, 55);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_type_rules, 56);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, 57);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_internet, 58);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_failed, 59);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_success, 60);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_success, 61);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lobby, 62);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notes_item, 63);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, 64);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion, 65);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refer, 66);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_about_us, 67);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu, 68);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification, 69);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rummy_user, 70);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manual_drop_layout, 71);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refer_info_dialog, 72);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_game_history, 73);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_game_history_details, 74);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_invite_history, 75);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_invite_history_details, 76);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_pool_item, 77);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_transaction_history, 78);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rummy_result, 79);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rummy_side_menu, 80);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rummy_tile_layout, 81);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rusult_item, 82);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.success_verify_kyc_dialog, 83);
      // Last entry. The count of puts equals the highest constant, 84, and that equality keeps the
      // local ids contiguous.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_kyc_dialog, 84);
   }

   /**
    * Single-root lookup. Example: for R.layout.activity_add_cash the table gives 6, and (6 - 1) /
    * 50 = 0 selects internalGetViewDataBinding0. There case 6 returns ActivityAddCashBindingImpl
    * only when the tag equals "layout-land/activity_add_cash_0". An unknown layoutId returns null.
    * A known id with an untagged root throws RuntimeException, and one with an unexpected tag
    * throws IllegalArgumentException.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // A result of 0 is the SparseIntArray default for absent keys, so it marks a layout id this
      // mapper does not own.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
         // The tag is read only after the id is known, so views from layouts outside this table
         // are never required to carry one.
         final Object tag = view.getTag();
         // A known binding layout whose root has no tag cannot be matched to a variant, so this
         // fails fast with RuntimeException rather than returning null.
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         }
         // Subtracting 1 turns the 1-based ids into 0-based ones before dividing, so 1 to 50 give
         // bucket 0 and 51 to 100 give bucket 1. Without it, id 50 would wrongly compute bucket 1.
         switch((localizedLayoutId - 1) / 50) {
            case 0:
               return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
            case 1:
               return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
         }
      }
      // Reached for unknown layout ids, and for any bucket number without a case.
      return null;
   }

   /**
    * Handles local ids 1 to 50. Every case compares the tag with String.equals on a literal, so a
    * null or non-String tag simply fails to match. Any case whose tag does not match throws
    * IllegalArgumentException naming the layout and the received tag, and never returns null.
    */
   private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
       View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYAADHARMANUALDETAILS: {
            // The accepted tag is the resource folder, a slash, the layout name and the suffix _0.
            // This same string must appear as a key in InnerLayoutIdLookup for getLayoutId to
            // resolve it back.
            if ("layout/activity_aadhar_manual_details_0".equals(tag)) {
              return new ActivityAadharManualDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_aadhar_manual_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYAADHARMANUALUPLOAD: {
            if ("layout/activity_aadhar_manual_upload_0".equals(tag)) {
              return new ActivityAadharManualUploadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_aadhar_manual_upload is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYAADHARNUMBER: {
            if ("layout/activity_aadhar_number_0".equals(tag)) {
              return new ActivityAadharNumberBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_aadhar_number is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYAADHARSUCCESSFULL: {
            if ("layout/activity_aadhar_successfull_0".equals(tag)) {
              return new ActivityAadharSuccessfullBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_aadhar_successfull is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYAADHARVERIFY: {
            if ("layout/activity_aadhar_verify_0".equals(tag)) {
              return new ActivityAadharVerifyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_aadhar_verify is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYADDCASH: {
            // Accepts only the layout-land/ folder form. A root tagged
            // "layout/activity_add_cash_0" would throw below.
            if ("layout-land/activity_add_cash_0".equals(tag)) {
              return new ActivityAddCashBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_cash is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYADDMONEY: {
            if ("layout/activity_add_money_0".equals(tag)) {
              return new ActivityAddMoneyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_money is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYADDPAYMENTMODES: {
            // Accepts only the landscape-folder tag for activity_add_payment_modes.
            if ("layout-land/activity_add_payment_modes_0".equals(tag)) {
              return new ActivityAddPaymentModesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_payment_modes is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBANKVERIFY: {
            if ("layout/activity_bank_verify_0".equals(tag)) {
              return new ActivityBankVerifyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_bank_verify is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITPROFILE: {
            if ("layout/activity_edit_profile_0".equals(tag)) {
              return new ActivityEditProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGAMEHISTORY: {
            // Landscape-only tag check. The tags for ids 11 to 18 all use layout-land/, apart from
            // none in that range.
            if ("layout-land/activity_game_history_0".equals(tag)) {
              return new ActivityGameHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_game_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGAMEHISTORYDETAILS: {
            if ("layout-land/activity_game_history_details_0".equals(tag)) {
              return new ActivityGameHistoryDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_game_history_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGAMEPLAYKYC: {
            // First of six gameplay KYC cases that accept only the layout-land/ tag.
            if ("layout-land/activity_gameplay_kyc_0".equals(tag)) {
              return new ActivityGameplayKycBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_gameplay_kyc is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGAMEPLAYKYCAADHAARNOTLINKED: {
            if ("layout-land/activity_gameplay_kyc_aadhaar_not_linked_0".equals(tag)) {
              return new ActivityGameplayKycAadhaarNotLinkedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_gameplay_kyc_aadhaar_not_linked is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGAMEPLAYKYCIMPPOINTS: {
            if ("layout-land/activity_gameplay_kyc_imp_points_0".equals(tag)) {
              return new ActivityGameplayKycImpPointsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_gameplay_kyc_imp_points is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGAMEPLAYKYCMANUAL: {
            if ("layout-land/activity_gameplay_kyc_manual_0".equals(tag)) {
              return new ActivityGameplayKycManualBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_gameplay_kyc_manual is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGAMEPLAYKYCUPLOAD: {
            if ("layout-land/activity_gameplay_kyc_upload_0".equals(tag)) {
              return new ActivityGameplayKycUploadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_gameplay_kyc_upload is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGAMEPLAYKYCUPLOADSUCCESS: {
            if ("layout-land/activity_gameplay_kyc_upload_success_0".equals(tag)) {
              return new ActivityGameplayKycUploadSuccessBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_gameplay_kyc_upload_success is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHELP: {
            if ("layout/activity_help_0".equals(tag)) {
              return new ActivityHelpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHELPQUICKLINKS: {
            // Only the layout-land/ form is accepted for activity_help_quick_links, while the
            // neighbouring activity_help case accepts only layout/.
            if ("layout-land/activity_help_quick_links_0".equals(tag)) {
              return new ActivityHelpQuickLinksBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_help_quick_links is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHOME: {
            if ("layout/activity_home_0".equals(tag)) {
              return new ActivityHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYINVITEHISTORY: {
            // Both invite history cases, 22 and 23, accept the layout-land/ tag, while
            // activity_invite_history_new, 24, accepts layout/.
            if ("layout-land/activity_invite_history_0".equals(tag)) {
              return new ActivityInviteHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_invite_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYINVITEHISTORYDETAILS: {
            if ("layout-land/activity_invite_history_details_0".equals(tag)) {
              return new ActivityInviteHistoryDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_invite_history_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYINVITEHISTORYNEW: {
            if ("layout/activity_invite_history_new_0".equals(tag)) {
              return new ActivityInviteHistoryNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_invite_history_new is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYKYCMAIN: {
            // Landscape-only tag for activity_kyc_main. The next case, activity_kyc_verify,
            // accepts only the layout/ form.
            if ("layout-land/activity_kyc_main_0".equals(tag)) {
              return new ActivityKycMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_kyc_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYKYCVERIFY: {
            if ("layout/activity_kyc_verify_0".equals(tag)) {
              return new ActivityKycVerifyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_kyc_verify is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNEWRUMMY: {
            if ("layout/activity_new_rummy_0".equals(tag)) {
              return new ActivityNewRummyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_rummy is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOTIFICATION: {
            if ("layout/activity_notification_0".equals(tag)) {
              return new ActivityNotificationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYOTP: {
            if ("layout/activity_otp_0".equals(tag)) {
              return new ActivityOtpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPANVERIFY: {
            if ("layout/activity_pan_verify_0".equals(tag)) {
              return new ActivityPanVerifyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_pan_verify is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPOOL: {
            // Ids 32 and 33 both accept only the layout-land/ tag form.
            if ("layout-land/activity_pool_0".equals(tag)) {
              return new ActivityPoolBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_pool is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPROFILE: {
            if ("layout-land/activity_profile_0".equals(tag)) {
              return new ActivityProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRAISEDISPUTE: {
            if ("layout/activity_raise_dispute_0".equals(tag)) {
              return new ActivityRaiseDisputeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_raise_dispute is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREFEREARN: {
            // Landscape-only tag for activity_refer_earn.
            if ("layout-land/activity_refer_earn_0".equals(tag)) {
              return new ActivityReferEarnBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_refer_earn is invalid. Received: " + tag);
          }
          // The only case in this method with two accepted tags. The layout-land/ tag builds
          // ActivityRegistrationBindingLandImpl and the layout/ tag builds
          // ActivityRegistrationBindingImpl. The tags differ, so the order of the checks does not
          // change the result. A further variant needs its own branch here and its own key in
          // InnerLayoutIdLookup.
          case  LAYOUT_ACTIVITYREGISTRATION: {
            if ("layout-land/activity_registration_0".equals(tag)) {
              return new ActivityRegistrationBindingLandImpl(component, view);
            }
            if ("layout/activity_registration_0".equals(tag)) {
              return new ActivityRegistrationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSPLASH: {
            if ("layout/activity_splash_0".equals(tag)) {
              return new ActivitySplashBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTRANSACTIONDETAILS: {
            if ("layout/activity_transaction_details_0".equals(tag)) {
              return new ActivityTransactionDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_transaction_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTRANSACTIONHIST: {
            if ("layout/activity_transaction_hist_0".equals(tag)) {
              return new ActivityTransactionHistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_transaction_hist is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTRANSACTIONHISTORY: {
            // Landscape-only tag for activity_transaction_history. The similarly named
            // activity_transaction_hist case above accepts only layout/.
            if ("layout-land/activity_transaction_history_0".equals(tag)) {
              return new ActivityTransactionHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_transaction_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWALLET2: {
            if ("layout/activity_wallet2_0".equals(tag)) {
              return new ActivityWallet2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_wallet2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEBVIEW: {
            if ("layout/activity_web_view_0".equals(tag)) {
              return new ActivityWebViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWITHDRAWKYCAUTOMATIC: {
            // Ids 43 to 45, the withdraw KYC activities, accept only their layout-land/ tags.
            if ("layout-land/activity_withdraw_kyc_automatic_0".equals(tag)) {
              return new ActivityWithdrawKycAutomaticBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_withdraw_kyc_automatic is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWITHDRAWKYCMANUAL: {
            if ("layout-land/activity_withdraw_kyc_manual_0".equals(tag)) {
              return new ActivityWithdrawKycManualBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_withdraw_kyc_manual is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWITHDRAWKYCVERIFICATIONPROGRESS: {
            if ("layout-land/activity_withdraw_kyc_verification_progress_0".equals(tag)) {
              return new ActivityWithdrawKycVerificationProgressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_withdraw_kyc_verification_progress is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWITHDRAWAL: {
            if ("layout/activity_withdrawal_0".equals(tag)) {
              return new ActivityWithdrawalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
          }
          // The four adapter cases that close this method, 47 to 50, accept only layout/ tags.
          case  LAYOUT_ADAPTERAVATAR: {
            if ("layout/adapter_avatar_0".equals(tag)) {
              return new AdapterAvatarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_avatar is invalid. Received: " + tag);
          }
          case  LAYOUT_ADAPTERINVITEHISTORY: {
            if ("layout/adapter_invite_history_0".equals(tag)) {
              return new AdapterInviteHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_invite_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ADAPTERNOTIFICATION: {
            if ("layout/adapter_notification_0".equals(tag)) {
              return new AdapterNotificationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_notification is invalid. Received: " + tag);
          }
          case  LAYOUT_ADAPTERPROMOTION: {
            if ("layout/adapter_promotion_0".equals(tag)) {
              return new AdapterPromotionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_promotion is invalid. Received: " + tag);
          }
      }
      // Reached only if the method gets an id outside 1 to 50. getDataBinder never passes one,
      // because its routing sends only that range here.
      return null;
   }

   /**
    * Handles local ids 51 to 84, with the same rule as the first bucket: a matching tag builds the
    * binding and any other tag throws IllegalArgumentException.
    */
   private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
       View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
          case  LAYOUT_ADAPTERSIDEMENU: {
            // The first case of bucket 1, reached for id 51 because (51 - 1) / 50 = 1.
            if ("layout/adapter_side_menu_0".equals(tag)) {
              return new AdapterSideMenuBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_side_menu is invalid. Received: " + tag);
          }
          case  LAYOUT_ADAPTERTRANSHIST: {
            if ("layout/adapter_trans_hist_0".equals(tag)) {
              return new AdapterTransHistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_trans_hist is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETTRANSACTIONFILTER: {
            if ("layout/bottomsheet_transaction_filter_0".equals(tag)) {
              return new BottomsheetTransactionFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottomsheet_transaction_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETWITHDRAWAL: {
            if ("layout/bottomsheet_withdrawal_0".equals(tag)) {
              return new BottomsheetWithdrawalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottomsheet_withdrawal is invalid. Received: " + tag);
          }
          // Two accepted tags. layout-port/ builds DialogCommonGameplayKycBindingPortImpl and
          // layout-land/ builds DialogCommonGameplayKycBindingLandImpl. This layout has no plain
          // layout/ form, so a root tagged that way throws.
          case  LAYOUT_DIALOGCOMMONGAMEPLAYKYC: {
            if ("layout-port/dialog_common_gameplay_kyc_0".equals(tag)) {
              return new DialogCommonGameplayKycBindingPortImpl(component, view);
            }
            if ("layout-land/dialog_common_gameplay_kyc_0".equals(tag)) {
              return new DialogCommonGameplayKycBindingLandImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_common_gameplay_kyc is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGGAMETYPERULES: {
            if ("layout/dialog_game_type_rules_0".equals(tag)) {
              return new DialogGameTypeRulesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_game_type_rules is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGLOGOUT: {
            if ("layout/dialog_logout_0".equals(tag)) {
              return new DialogLogoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGNOINTERNET: {
            if ("layout/dialog_no_internet_0".equals(tag)) {
              return new DialogNoInternetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_no_internet is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPAYMENTFAILED: {
            if ("layout/dialog_payment_failed_0".equals(tag)) {
              return new DialogPaymentFailedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_payment_failed is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPAYMENTSUCCESS: {
            if ("layout/dialog_payment_success_0".equals(tag)) {
              return new DialogPaymentSuccessBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_payment_success is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGWITHDRAWSUCCESS: {
            if ("layout/dialog_withdraw_success_0".equals(tag)) {
              return new DialogWithdrawSuccessBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_withdraw_success is invalid. Received: " + tag);
          }
          // The fragment cases, 62 to 66, all accept only the layout/ tag form.
          case  LAYOUT_FRAGMENTLOBBY: {
            if ("layout/fragment_lobby_0".equals(tag)) {
              return new FragmentLobbyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_lobby is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNOTESITEM: {
            if ("layout/fragment_notes_item_0".equals(tag)) {
              return new FragmentNotesItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notes_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROFILE: {
            if ("layout/fragment_profile_0".equals(tag)) {
              return new FragmentProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROMOTION: {
            if ("layout/fragment_promotion_0".equals(tag)) {
              return new FragmentPromotionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_promotion is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREFER: {
            if ("layout/fragment_refer_0".equals(tag)) {
              return new FragmentReferBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_refer is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTABOUTUS: {
            // Landscape-only tag. Ids 67 to 69 follow this pattern, and layout_rummy_user at 70
            // returns to layout/.
            if ("layout-land/layout_about_us_0".equals(tag)) {
              return new LayoutAboutUsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_about_us is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMENU: {
            if ("layout-land/layout_menu_0".equals(tag)) {
              return new LayoutMenuBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_menu is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTNOTIFICATION: {
            if ("layout-land/layout_notification_0".equals(tag)) {
              return new LayoutNotificationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_notification is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTRUMMYUSER: {
            if ("layout/layout_rummy_user_0".equals(tag)) {
              return new LayoutRummyUserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_rummy_user is invalid. Received: " + tag);
          }
          case  LAYOUT_MANUALDROPLAYOUT: {
            if ("layout/manual_drop_layout_0".equals(tag)) {
              return new ManualDropLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for manual_drop_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_REFERINFODIALOG: {
            if ("layout/refer_info_dialog_0".equals(tag)) {
              return new ReferInfoDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for refer_info_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWGAMEHISTORY: {
            // The six row cases, 73 to 78, accept only layout-land/ tags.
            if ("layout-land/row_game_history_0".equals(tag)) {
              return new RowGameHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_game_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWGAMEHISTORYDETAILS: {
            if ("layout-land/row_game_history_details_0".equals(tag)) {
              return new RowGameHistoryDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_game_history_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWINVITEHISTORY: {
            if ("layout-land/row_invite_history_0".equals(tag)) {
              return new RowInviteHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_invite_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWINVITEHISTORYDETAILS: {
            if ("layout-land/row_invite_history_details_0".equals(tag)) {
              return new RowInviteHistoryDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_invite_history_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWPOOLITEM: {
            if ("layout-land/row_pool_item_0".equals(tag)) {
              return new RowPoolItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_pool_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWTRANSACTIONHISTORY: {
            if ("layout-land/row_transaction_history_0".equals(tag)) {
              return new RowTransactionHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_transaction_history is invalid. Received: " + tag);
          }
          // Ids 79 to 84, from the results layout to the KYC dialogs, accept only layout/ tags.
          case  LAYOUT_RUMMYRESULT: {
            if ("layout/rummy_result_0".equals(tag)) {
              return new RummyResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for rummy_result is invalid. Received: " + tag);
          }
          case  LAYOUT_RUMMYSIDEMENU: {
            if ("layout/rummy_side_menu_0".equals(tag)) {
              return new RummySideMenuBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for rummy_side_menu is invalid. Received: " + tag);
          }
          case  LAYOUT_RUMMYTILELAYOUT: {
            if ("layout/rummy_tile_layout_0".equals(tag)) {
              return new RummyTileLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for rummy_tile_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_RUSULTITEM: {
            // The tag literal keeps the layout's own resource name spelling, rusult_item. It must
            // match the name exactly or the comparison fails.
            if ("layout/rusult_item_0".equals(tag)) {
              return new RusultItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for rusult_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SUCCESSVERIFYKYCDIALOG: {
            if ("layout/success_verify_kyc_dialog_0".equals(tag)) {
              return new SuccessVerifyKycDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for success_verify_kyc_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_VERIFYKYCDIALOG: {
            // Highest id, 84. A layout added after it needs a constant, a static put, a case in
            // this method and a tag key, all using the same name.
            if ("layout/verify_kyc_dialog_0".equals(tag)) {
              return new VerifyKycDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for verify_kyc_dialog is invalid. Received: " + tag);
          }
      }
      // Reached only for ids outside 51 to 84, which the routing in getDataBinder does not pass
      // here.
      return null;
   }

   /**
    * Multi-root overload, taking an array of root views. A null or empty array returns null. For a
    * known layout id only the first view's tag is checked, and a missing tag throws
    * RuntimeException. No branch here constructs a binding, so every other path ends in null.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if(views == null || views.length == 0) {
        return null;
      }
      // Same id translation as the single-view overload: 0 means the layout is not in this table
      // and the tag check is skipped.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
      return null;
   }

   /**
    * Reverse lookup from a root tag to its R.layout id. A null tag and an unknown tag both return
    * 0. Example: "layout/activity_registration_0" and "layout-land/activity_registration_0" both
    * return R.layout.activity_registration. The first call loads InnerLayoutIdLookup, which runs
    * its static block to fill the map.
    */
   @Override
   public int getLayoutId(String tag) {
      if (tag == null) {
        return 0;
      }
      // The map holds Integer values, so the null check below is needed: unboxing a missing key
      // directly would throw NullPointerException instead of returning 0.
      Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
      return tmpVal == null ? 0 : tmpVal;
   }

   /**
    * Maps a binding variable id to its name. Ids 0, 1 and 2 give "_all", "isVisible" and
    * "kycType", and any other id gives null, the SparseArray default for absent keys. The first
    * call loads InnerBrLookup.
    */
   @Override
   public String convertBrIdToString(int localId) {
     String tmpVal = InnerBrLookup.sKeys.get(localId);
     return tmpVal;
   }

   /**
    * Returns a fresh one-element list on each call, holding a new instance of the base-adapters
    * mapper. The library can then consult that mapper for layouts and ids this one does not own.
    */
   @Override
   public List<DataBinderMapper> collectDependencies() {
     ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
     // Fully qualified because that class has the same simple name as this one.
     result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
     return result;
   }

   /**
    * Holds the binding variable names for convertBrIdToString. As a nested static class it is
    * initialised on first use rather than when the outer class loads.
    */
   private static class InnerBrLookup {
     /**
      * Capacity 3 matches the three ids put below. Id 0, "_all", is the data binding id used to
      * signal that every bound property changed.
      */
     static final SparseArray<String> sKeys = new SparseArray<String>(3);

     static {
       sKeys.put(0, "_all");
       sKeys.put(1, "isVisible");
       sKeys.put(2, "kycType");
     }
   }

   /**
    * Tag-to-layout table for getLayoutId. It is kept in its own nested class so the string map is
    * built only when first needed.
    */
   private static class InnerLayoutIdLookup {
     /**
      * 86 keys are expected: one per layout, 84 in all, plus one extra for each of the two layouts
      * that have two tagged variants.
      */
     static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(86);

     static {
       // Keys must match, character for character, the tag literals checked in the switch methods.
       // If a key differed, getLayoutId would return 0 for a tag that getDataBinder still accepts.
       sKeys.put("layout/activity_aadhar_manual_details_0", com.calvitor.rummy.R.layout.activity_aadhar_manual_details);
       sKeys.put("layout/activity_aadhar_manual_upload_0", com.calvitor.rummy.R.layout.activity_aadhar_manual_upload);
       sKeys.put("layout/activity_aadhar_number_0", com.calvitor.rummy.R.layout.activity_aadhar_number);
       sKeys.put("layout/activity_aadhar_successfull_0", com.calvitor.rummy.R.layout.activity_aadhar_successfull);
       sKeys.put("layout/activity_aadhar_verify_0", com.calvitor.rummy.R.layout.activity_aadhar_verify);
       // Keyed by the layout-land/ form, matching the only tag the activity_add_cash case accepts.
       sKeys.put("layout-land/activity_add_cash_0", com.calvitor.rummy.R.layout.activity_add_cash);
       sKeys.put("layout/activity_add_money_0", com.calvitor.rummy.R.layout.activity_add_money);
       sKeys.put("layout-land/activity_add_payment_modes_0", com.calvitor.rummy.R.layout.activity_add_payment_modes);
       sKeys.put("layout/activity_bank_verify_0", com.calvitor.rummy.R.layout.activity_bank_verify);
       sKeys.put("layout/activity_edit_profile_0", com.calvitor.rummy.R.layout.activity_edit_profile);
       sKeys.put("layout-land/activity_game_history_0", com.calvitor.rummy.R.layout.activity_game_history);
       sKeys.put("layout-land/activity_game_history_details_0", com.calvitor.rummy.R.layout.activity_game_history_details);
       sKeys.put("layout-land/activity_gameplay_kyc_0", com.calvitor.rummy.R.layout.activity_gameplay_kyc);
       sKeys.put("layout-land/activity_gameplay_kyc_aadhaar_not_linked_0", com.calvitor.rummy.R.layout.activity_gameplay_kyc_aadhaar_not_linked);
       sKeys.put("layout-land/activity_gameplay_kyc_imp_points_0", com.calvitor.rummy.R.layout.activity_gameplay_kyc_imp_points);
       sKeys.put("layout-land/activity_gameplay_kyc_manual_0", com.calvitor.rummy.R.layout.activity_gameplay_kyc_manual);
       sKeys.put("layout-land/activity_gameplay_kyc_upload_0", com.calvitor.rummy.R.layout.activity_gameplay_kyc_upload);
       sKeys.put("layout-land/activity_gameplay_kyc_upload_success_0", com.calvitor.rummy.R.layout.activity_gameplay_kyc_upload_success);
       sKeys.put("layout/activity_help_0", com.calvitor.rummy.R.layout.activity_help);
       sKeys.put("layout-land/activity_help_quick_links_0", com.calvitor.rummy.R.layout.activity_help_quick_links);
       sKeys.put("layout/activity_home_0", com.calvitor.rummy.R.layout.activity_home);
       sKeys.put("layout-land/activity_invite_history_0", com.calvitor.rummy.R.layout.activity_invite_history);
       sKeys.put("layout-land/activity_invite_history_details_0", com.calvitor.rummy.R.layout.activity_invite_history_details);
       sKeys.put("layout/activity_invite_history_new_0", com.calvitor.rummy.R.layout.activity_invite_history_new);
       sKeys.put("layout-land/activity_kyc_main_0", com.calvitor.rummy.R.layout.activity_kyc_main);
       sKeys.put("layout/activity_kyc_verify_0", com.calvitor.rummy.R.layout.activity_kyc_verify);
       sKeys.put("layout/activity_login_0", com.calvitor.rummy.R.layout.activity_login);
       sKeys.put("layout/activity_new_rummy_0", com.calvitor.rummy.R.layout.activity_new_rummy);
       sKeys.put("layout/activity_notification_0", com.calvitor.rummy.R.layout.activity_notification);
       sKeys.put("layout/activity_otp_0", com.calvitor.rummy.R.layout.activity_otp);
       sKeys.put("layout/activity_pan_verify_0", com.calvitor.rummy.R.layout.activity_pan_verify);
       sKeys.put("layout-land/activity_pool_0", com.calvitor.rummy.R.layout.activity_pool);
       sKeys.put("layout-land/activity_profile_0", com.calvitor.rummy.R.layout.activity_profile);
       sKeys.put("layout/activity_raise_dispute_0", com.calvitor.rummy.R.layout.activity_raise_dispute);
       sKeys.put("layout-land/activity_refer_earn_0", com.calvitor.rummy.R.layout.activity_refer_earn);
       // Both registration tags map to the same R.layout id. getLayoutId cannot tell the variants
       // apart; only getDataBinder does, through the tag comparison.
       sKeys.put("layout-land/activity_registration_0", com.calvitor.rummy.R.layout.activity_registration);
       sKeys.put("layout/activity_registration_0", com.calvitor.rummy.R.layout.activity_registration);
       sKeys.put("layout/activity_splash_0", com.calvitor.rummy.R.layout.activity_splash);
       sKeys.put("layout/activity_transaction_details_0", com.calvitor.rummy.R.layout.activity_transaction_details);
       sKeys.put("layout/activity_transaction_hist_0", com.calvitor.rummy.R.layout.activity_transaction_hist);
       sKeys.put("layout-land/activity_transaction_history_0", com.calvitor.rummy.R.layout.activity_transaction_history);
       sKeys.put("layout/activity_wallet2_0", com.calvitor.rummy.R.layout.activity_wallet2);
       sKeys.put("layout/activity_web_view_0", com.calvitor.rummy.R.layout.activity_web_view);
       sKeys.put("layout-land/activity_withdraw_kyc_automatic_0", com.calvitor.rummy.R.layout.activity_withdraw_kyc_automatic);
       sKeys.put("layout-land/activity_withdraw_kyc_manual_0", com.calvitor.rummy.R.layout.activity_withdraw_kyc_manual);
       sKeys.put("layout-land/activity_withdraw_kyc_verification_progress_0", com.calvitor.rummy.R.layout.activity_withdraw_kyc_verification_progress);
       sKeys.put("layout/activity_withdrawal_0", com.calvitor.rummy.R.layout.activity_withdrawal);
       sKeys.put("layout/adapter_avatar_0", com.calvitor.rummy.R.layout.adapter_avatar);
       sKeys.put("layout/adapter_invite_history_0", com.calvitor.rummy.R.layout.adapter_invite_history);
       sKeys.put("layout/adapter_notification_0", com.calvitor.rummy.R.layout.adapter_notification);
       sKeys.put("layout/adapter_promotion_0", com.calvitor.rummy.R.layout.adapter_promotion);
       sKeys.put("layout/adapter_side_menu_0", com.calvitor.rummy.R.layout.adapter_side_menu);
       sKeys.put("layout/adapter_trans_hist_0", com.calvitor.rummy.R.layout.adapter_trans_hist);
       sKeys.put("layout/bottomsheet_transaction_filter_0", com.calvitor.rummy.R.layout.bottomsheet_transaction_filter);
       sKeys.put("layout/bottomsheet_withdrawal_0", com.calvitor.rummy.R.layout.bottomsheet_withdrawal);
       // The port and land tags of dialog_common_gameplay_kyc both resolve to one R.layout id, as
       // the registration pair does above.
       sKeys.put("layout-port/dialog_common_gameplay_kyc_0", com.calvitor.rummy.R.layout.dialog_common_gameplay_kyc);
       sKeys.put("layout-land/dialog_common_gameplay_kyc_0", com.calvitor.rummy.R.layout.dialog_common_gameplay_kyc);
       sKeys.put("layout/dialog_game_type_rules_0", com.calvitor.rummy.R.layout.dialog_game_type_rules);
       sKeys.put("layout/dialog_logout_0", com.calvitor.rummy.R.layout.dialog_logout);
       sKeys.put("layout/dialog_no_internet_0", com.calvitor.rummy.R.layout.dialog_no_internet);
       sKeys.put("layout/dialog_payment_failed_0", com.calvitor.rummy.R.layout.dialog_payment_failed);
       sKeys.put("layout/dialog_payment_success_0", com.calvitor.rummy.R.layout.dialog_payment_success);
       sKeys.put("layout/dialog_withdraw_success_0", com.calvitor.rummy.R.layout.dialog_withdraw_success);
       sKeys.put("layout/fragment_lobby_0", com.calvitor.rummy.R.layout.fragment_lobby);
       sKeys.put("layout/fragment_notes_item_0", com.calvitor.rummy.R.layout.fragment_notes_item);
       sKeys.put("layout/fragment_profile_0", com.calvitor.rummy.R.layout.fragment_profile);
       sKeys.put("layout/fragment_promotion_0", com.calvitor.rummy.R.layout.fragment_promotion);
       sKeys.put("layout/fragment_refer_0", com.calvitor.rummy.R.layout.fragment_refer);
       sKeys.put("layout-land/layout_about_us_0", com.calvitor.rummy.R.layout.layout_about_us);
       sKeys.put("layout-land/layout_menu_0", com.calvitor.rummy.R.layout.layout_menu);
       sKeys.put("layout-land/layout_notification_0", com.calvitor.rummy.R.layout.layout_notification);
       sKeys.put("layout/layout_rummy_user_0", com.calvitor.rummy.R.layout.layout_rummy_user);
       sKeys.put("layout/manual_drop_layout_0", com.calvitor.rummy.R.layout.manual_drop_layout);
       sKeys.put("layout/refer_info_dialog_0", com.calvitor.rummy.R.layout.refer_info_dialog);
       // The row layouts are keyed by their layout-land/ forms, the same as their cases in
       // internalGetViewDataBinding1.
       sKeys.put("layout-land/row_game_history_0", com.calvitor.rummy.R.layout.row_game_history);
       sKeys.put("layout-land/row_game_history_details_0", com.calvitor.rummy.R.layout.row_game_history_details);
       sKeys.put("layout-land/row_invite_history_0", com.calvitor.rummy.R.layout.row_invite_history);
       sKeys.put("layout-land/row_invite_history_details_0", com.calvitor.rummy.R.layout.row_invite_history_details);
       sKeys.put("layout-land/row_pool_item_0", com.calvitor.rummy.R.layout.row_pool_item);
       sKeys.put("layout-land/row_transaction_history_0", com.calvitor.rummy.R.layout.row_transaction_history);
       sKeys.put("layout/rummy_result_0", com.calvitor.rummy.R.layout.rummy_result);
       sKeys.put("layout/rummy_side_menu_0", com.calvitor.rummy.R.layout.rummy_side_menu);
       sKeys.put("layout/rummy_tile_layout_0", com.calvitor.rummy.R.layout.rummy_tile_layout);
       sKeys.put("layout/rusult_item_0", com.calvitor.rummy.R.layout.rusult_item);
       sKeys.put("layout/success_verify_kyc_dialog_0", com.calvitor.rummy.R.layout.success_verify_kyc_dialog);
       // Last key. Together with the two doubled entries, the map ends with 86 keys, the figure
       // given as its initial capacity.
       sKeys.put("layout/verify_kyc_dialog_0", com.calvitor.rummy.R.layout.verify_kyc_dialog);
     }
   }
}
