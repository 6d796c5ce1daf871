/*
 * Wraps each server action in a method that picks a path segment and an action name, builds
 * name/value pairs and posts them through sendRequest, which wraps the reply text in a
 * ServerFeedBack. Every request goes to baseUrl plus "/segment/action.html", so those two strings
 * are what the server routes on. A failed post is not thrown to the caller; it comes back as a
 * ServerFeedBack built from JSON with status 0 and the exception's message. One shared instance is
 * reached through getInstance, and the nested classes hold segment, status and code constants.
 */
package com.ixnolia.yxt.parents.helper;

import android.util.Log;

import com.dalbedor.utils.HttpUtils;
import com.google.gson.JsonObject;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 与服务器交互
 */
public class ServerHelper {
    
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static ServerHelper instance;

    /**
     * Host and port come from the yxt.server system property, with a built-in default when it is
     * unset; every request URL is appended to this prefix.
     */
    String baseUrl = "http://" + System.getProperty("yxt.server", "203.0.113.10:8080") + "/index.php?s=/Admin";

    /**
     * urlFirst is the path segment, urlSecond the action, and params is read as name, value, name,
     * value.
     */
    private ServerFeedBack sendRequest(String urlFirst, String urlSecond,
            String[] params) {
        // For ("front", "getUserInfo") the URL becomes baseUrl + "/front/getUserInfo.html".
        String url = new StringBuilder(String.valueOf(this.baseUrl)).append("/").append(urlFirst).append("/").append(
                urlSecond).append(".html").toString();
        // Stays null when params is null or empty, so actions without arguments are posted with no
        // form list.
        List list = null;
        if ((params != null) && (params.length > 0)) {
            list = new ArrayList();
            // params holds alternating name/value pairs
            int nums = params.length / 2;
            // Integer division drops a trailing unpaired entry: an array of 5 strings gives nums
            // 2, so the fifth is never sent. The array {"", ""} still yields one pair, so a method
            // passing it posts a one-entry list rather than null.
            for (int k = 0; k < nums; k++) {
                list.add(new BasicNameValuePair(params[(k * 2)],
                        params[(k * 2 + 1)]));
            }
        }
        Log.e("TAG","ceshibbbb");
        String result;
        try {
            // Any exception from the post is caught below and turned into a reply instead of
            // reaching the caller.
            result = HttpUtils.getInstance().sentPost(url, list);
        } catch (Exception e) {
            // A failed request reads as status 0 with the error as its message.
            JsonObject failed = new JsonObject();
            // 0 is the same value as StatusType.FAILURE.
            failed.addProperty("status", 0);
            failed.addProperty("msg", e.getMessage());
            // The built JSON goes through the same ServerFeedBack constructor as a real reply, so
            // callers handle both paths with the same code.
            return new ServerFeedBack(failed.toString());
        }
        Log.e("TAG","ceshiAAAAA");
        Log.e("TAG","ceshi"+result);
        return new ServerFeedBack(result);
    }

    /**
     * Creates the shared instance on the first call, then keeps returning that one.
     */
    public static ServerHelper getInstance() {
        if (instance == null) {
            instance = new ServerHelper();
        }
        return instance;
    }

    public ServerFeedBack addAppDownloadCount(String appId) {
        return sendRequest("front", "addAppDownloadCount",
                new String[] { "appId", appId });
    }

    /**
     * Posts the five baby fields to front/addBaby with no class code.
     */
    public ServerFeedBack addBaby(String relationship, String babyName,
            String bornDate, String babyIcon, String sex) {
        return sendRequest("front", "addBaby",
                new String[] { "relationship", relationship, "babyName",
                        babyName, "bornDate", bornDate, "babyIcon", babyIcon,
                        "sex", sex });
    }
    
    /**
     * Same front/addBaby action as addBaby; only the extra classCode pair sets it apart.
     */
    public ServerFeedBack addBabyAndJoinClass(String relationship,
            String babyName, String bornDate, String babyIcon, String sex, String classCode) {
		return sendRequest("front", "addBaby",
				new String[] { "relationship", relationship,"babyName", babyName,
						"bornDate", bornDate, "babyIcon", babyIcon, "sex", sex,
						"classCode", classCode });
	}

    /**
     * Shares front/addToClass with addToClassByTeacher; the argument is sent under the name
     * babyId, and that pair is the only difference.
     */
    public ServerFeedBack addToClassByBaby(String classCode, String baobyId) {
        return sendRequest("front", "addToClass", new String[] { "classCode",
                classCode, "babyId", baobyId });
    }

    /**
     * Sends only classCode to front/addToClass, with no babyId pair.
     */
    public ServerFeedBack addToClassByTeacher(String classCode) {
        return sendRequest("front", "addToClass", new String[] { "classCode",
                classCode });
    }

    /**
     * Phone number, user type, new password and verification code all go to
     * public/appForgetPassword in a single request.
     */
    public ServerFeedBack appForgetPassword(String phoneNum, String type,
            String newPass, String code) {
        return sendRequest("public", "appForgetPassword", new String[] {
                "phoneNum", phoneNum, "type", type, "newPass", newPass, "code",
                code });
    }

    /**
     * The three values go as pairs to public/appLogin, and the reply text is returned unparsed
     * inside ServerFeedBack.
     */
    public ServerFeedBack appLogin(String phoneNum, String userPassword,
            String type) {
        return sendRequest("public", "appLogin", new String[] { "phoneNum",
                phoneNum, "userPassword", userPassword, "type", type });
    }
    public ServerFeedBack appLoginUp() {
        // A single pair with a blank name and value keeps the form list non-null, though no named
        // field is sent.
        return sendRequest("public", "version4android", new String[] { "",""});
    }

    public ServerFeedBack appLogout(String userId) {
        return sendRequest("public", "appLogout", new String[] { "userId",
                userId });
    }

    public ServerFeedBack checkCode(String phoneNum, String code) {
        return sendRequest("public", "checkCode", new String[] { "phoneNum",
                phoneNum, "code", code });
    }

    public ServerFeedBack countHomeworkById(String homeworkId) {
        return sendRequest("front", "countHomeworkById",
                new String[] { "homeworkId", homeworkId });
    }

    public ServerFeedBack countVideoById(String videoId) {
        return sendRequest("front", "countVideoById", new String[] { "videoId",
                videoId });
    }

    /**
     * kinderCode, className and classCode are forwarded unchanged to front/createClass.
     */
    public ServerFeedBack createClass(String kinderCode, String className,
            String classCode) {
        return sendRequest("front", "createClass", new String[] { "kinderCode",
                kinderCode, "className", className, "classCode", classCode });
    }

    public ServerFeedBack createNotice(String classIds, String babyId,
            String kinderId, String noticeType, String title, String content,
            String timestamp) {
        // All seven fields, timestamp included, are sent as strings in the order given, so the
        // caller formats each one first.
        return sendRequest("front", "createNotice", new String[] { "classIds",
                classIds, "babyId", babyId, "kinderId", kinderId, "noticeType",
                noticeType, "title", title, "content", content, "timestamp",
                timestamp });
    }

    public ServerFeedBack deleteNotice(String noticeId) {
        return sendRequest("front", "deleteNotice", new String[] { "noticeId",
                noticeId });
    }

    public ServerFeedBack gardenRegister(String phoneNum, String userName,
            String userPassword, String kinderName, String provinceId,
            String cityId, String areaId, String streetId, String kinderCode) {
        // Account details, garden name, the four region ids and kinderCode go to
        // public/gardenRegister in one form.
        return sendRequest("public", "gardenRegister", new String[] {
                "phoneNum", phoneNum, "userName", userName, "userPassword",
                userPassword, "kinderName", kinderName, "provinceId",
                provinceId, "cityId", cityId, "areaId", areaId, "streetId",
                streetId, "kinderCode", kinderCode });
    }

    public ServerFeedBack generateCode(String phoneNum, String type,
            String checkFlag) {
        // The pair array is built first so the arguments can be logged before the post.
        String[] arr = new String[]{"phoneNum", phoneNum, "type", type, "checkFlag", checkFlag};
        Log.e("TAG","faxiaoxi"+phoneNum+"..."+type+"...."+checkFlag);
        return sendRequest("public", "generateCode", arr);
    }

    public ServerFeedBack getAlbum(String classId, String babyId,
            String pageSize, String pageNum) {
        // pageSize and pageNum are passed as strings without any range check.
        return sendRequest("front", "getAlbum", new String[] { "classId",
                classId, "babyId", babyId, "pageSize", pageSize, "pageNum",
                pageNum });
    }

    public ServerFeedBack getAppVersion(String appType) {
        return sendRequest("public", "getAppVersion",
                new String[] { "appType", appType });
    }

    public ServerFeedBack getCourseBySL(String levelId, String subjectIds) {
        return sendRequest("front", "getCourseBySL", new String[] { "levelId",
                levelId, "subjectIds", subjectIds });
    }

    public ServerFeedBack getDynamicMessages(String babyId, String classId,
            String pageNum) {
        return sendRequest("front", "getDynamicMessages", new String[] {
                "babyId", babyId, "classId", classId, "pageNum", pageNum });
    }

    public ServerFeedBack getHomeworkListByBabyId(String babyId, String pageNum) {
        return sendRequest("front", "getHomeworkListByBabyId", new String[] {
                "babyId", babyId, "pageNum", pageNum });
    }

    public ServerFeedBack getHomeworkNotice(String homeworkIds) {
        return sendRequest("front", "getHomeworkNotice",
                new String[] { "homeworkIds", homeworkIds });
    }

    public ServerFeedBack getLevelList() {
        // No arguments, so sendRequest gets null and posts without a form list; the other
        // no-argument lookups below work the same way.
        return sendRequest("front", "getLevelList", null);
    }

    public ServerFeedBack getMyNotices(String pageNum) {
        return sendRequest("front", "getMyNotices",
                new String[] { "pageNum", pageNum });
    }

    public ServerFeedBack getNotice(String noticeId) {
        return sendRequest("front", "getNotice",
                new String[] { "noticeId", noticeId });
    }

    public ServerFeedBack getParentingByType(String parentingType, String lastId) {
        // The parameter is sent as "ParentingType" with a capital P, unlike the camel-case names
        // elsewhere; renaming it changes what the server receives.
        return sendRequest("front", "getParentingByType", new String[] {
                "ParentingType", parentingType, "lastId", lastId });
    }

    public ServerFeedBack getParentingType() {
        return sendRequest("front", "getParentingType", null);
    }

    public ServerFeedBack getSubjectList() {
        return sendRequest("front", "getSubjectList", null);
    }

    public ServerFeedBack getUserInfo() {
        return sendRequest("front", "getUserInfo", null);
    }

    public ServerFeedBack getVideoListByType(String videoType, String pageNum) {
        return sendRequest("front", "getVideoListByType", new String[] {
                "videoType", videoType, "pageNum", pageNum });
    }

    public ServerFeedBack getVideoType() {
        return sendRequest("front", "getVideoType", null);
    }

    public ServerFeedBack joinKinderGarden(String kinderCode) {
        return sendRequest("front", "joinKinderGarden",
                new String[] { "kinderCode", kinderCode });
    }

    public ServerFeedBack listAreasByCiteId(String cityId) {
        // The action name is sent exactly as spelled here; changing it changes the URL.
        return sendRequest("public", "listAreasByCiteId",
                new String[] { "cityId", cityId });
    }

    public ServerFeedBack listBabyShow(String classId, String pageNum) {
        return sendRequest("front", "listBabyShow", new String[] { "classId",
                classId, "pageNum", pageNum });
    }

    public ServerFeedBack listCitiesByProvinceId(String provinceId) {
        return sendRequest("public", "listCitiesByProvinceId", new String[] {
                "provinceId", provinceId });
    }

    public ServerFeedBack listClasses(String kinderCode) {
        return sendRequest("front", "listClasses",
                new String[] { "kinderCode", kinderCode });
    }

    public ServerFeedBack listKinderGardenInfo(String kinderId) {
        return sendRequest("front", "listKinderGardenInfo",
                new String[] { "kinderId", kinderId });
    }

    public ServerFeedBack listNotices(String classId, String kinderId,
            String noticeType, String pageNum) {
        // listNotices, listNoticesV and listNoticesv2 send the same four pairs; they differ only
        // in segment, front or frontnew, or in action, listNotices or listNotices_v2.
        return sendRequest("front", "listNotices", new String[] { "classId",
                classId, "kinderId", kinderId, "noticeType", noticeType,
                "pageNum", pageNum });
    }
    public ServerFeedBack listNoticesV(String classId, String kinderId,
            String noticeType, String pageNum) {
        return sendRequest("frontnew", "listNotices", new String[] { "classId",
                classId, "kinderId", kinderId, "noticeType", noticeType,
                "pageNum", pageNum });
    }
    public ServerFeedBack listNoticesv2(String classId, String kinderId,
            String noticeType, String pageNum) {
        return sendRequest("front", "listNotices_v2", new String[] { "classId",
                classId, "kinderId", kinderId, "noticeType", noticeType,
                "pageNum", pageNum });
    }

    public ServerFeedBack listProvinces() {
        return sendRequest("public", "listProvinces", null);
    }

    public ServerFeedBack listRecipe(String kinderId, String date) {
        // frontnew actions use lower-case names such as kinderid here, not the camel case of the
        // front actions.
        return sendRequest("frontnew", "foodlist", new String[] { "kinderid",
                kinderId, "date", date });
    }

    public ServerFeedBack listStreetsByAreaId(String areaId) {
        return sendRequest("public", "listStreetsByAreaId", new String[] {
                "areaId", areaId });
    }

    public ServerFeedBack listStudents() {
        // Posts to public/startup with the single blank pair and no student parameters.
        return sendRequest("public", "startup", new String[] { "","" });
    }

    public ServerFeedBack listStudentsByClassCode(String classCode) {
        return sendRequest("front", "listStudentsByClassCode",
                new String[] { "classCode", classCode });
    }

    public ServerFeedBack listStudentsByClassCodeLiShi(String babyId,
            String searchType, String date, String searchStatus) {
        // Maps to frontnew/checkinhistory with lower-case names babyid, searchtype, date and
        // searchstatus.
        return sendRequest("frontnew", "checkinhistory", new String[] { "babyid",
                babyId, "searchtype", searchType, "date", date, "searchstatus",
                searchStatus });
    }

    public ServerFeedBack listTeachersByClassCode(String classCode) {
        return sendRequest("front", "listTeachersByClassCode",
                new String[] { "classCode", classCode });
    }

    public ServerFeedBack modifyBabyInfo(String babyId, String babyName,
            String bornDate, String sex, String iconString) {
        // The icon is sent under iconString, the same name modifyUserIcon and the register methods
        // use.
        return sendRequest("front", "modifyBabyInfo", new String[] { "babyId",
                babyId, "babyName", babyName, "bornDate", bornDate, "sex", sex,
                "iconString", iconString });
    }

    public ServerFeedBack modifyPassword(String userPassword, String newPass) {
        // Sends the current password together with the new one in the same form.
        return sendRequest("front", "modifyPassword", new String[] {
                "userPassword", userPassword, "newPass", newPass });
    }

    public ServerFeedBack modifyPhoneNumber(String phoneNum) {
        return sendRequest("front", "modifyPhoneNumber",
                new String[] { "phoneNum", phoneNum });
    }

    public ServerFeedBack modifyUserIcon(String iconString) {
        return sendRequest("front", "modifyUserIcon",
                new String[] { "iconString", iconString });
    }

    public ServerFeedBack modifyUserName(String userName) {
        return sendRequest("front", "modifyUserName",
                new String[] { "userName", userName });
    }

    public ServerFeedBack newDeleteNotice(String id){
    	// Posts the id to frontnew/deletefood.
    	return sendRequest("frontnew", "deletefood",new String[] { "id",id});
    }
    /**
     * 退出學校
     * @param babyId
     * @return
     */
    public ServerFeedBack newDeleteNotices(String babyId){
    	// Sends babyid to frontnew/outoffclass4baby.
    	return sendRequest("frontnew", "outoffclass4baby",new String[] { "babyid",babyId});
    }
    /**
     * 解除綁定的孩子
     * @param babyId
     * @return
     */
    public ServerFeedBack newDeleteNoticess(String babyId){
    	// Sends babyid to frontnew/deletebaby.
    	return sendRequest("frontnew", "deletebaby",new String[] { "babyid",babyId});
    }
    /**
     * 退出園所的方法
     * @return
     */
    public ServerFeedBack newDeleteNoticesyuansuo(String ignored){
    	// The argument is never read; the post to frontnew/outoffkinder4parent carries only the
    	// blank pair.
    	return sendRequest("frontnew", "outoffkinder4parent",new String[] { "",""});
    }
    /**
     * 觀察表
     * @return
     */
    public ServerFeedBack observe(String babyId){
    	// Sends babyid to frontnew/guanchalist.
    	return sendRequest("frontnew", "guanchalist",new String[] { "babyid",babyId});
    }

    public ServerFeedBack parentRegister(String phoneNum, String userName,
            String userPassword, String iconString, String relationship,
            String babyName, String bornDate, String babyIcon, String sex,
            String classCode) {
        // Ten pairs, with the parent account and the first baby's details together in one request.
        return sendRequest("public", "parentRegister", new String[] {
                "phoneNum", phoneNum, "userName", userName, "userPassword",
                userPassword, "iconString", iconString, "relationship",
                relationship, "babyName", babyName, "bornDate", bornDate,
                "babyIcon", babyIcon, "sex", sex, "classCode", classCode });
    }

    public ServerFeedBack parentRegisterByInviteCode(String phoneNum, String userName,
            String userPassword, String iconString, String relationship,
            String babyName, String bornDate, String babyIcon, String sex,
            String classCode, String inviteCode) {
        // Same action and pairs as parentRegister, with inviteCode appended as an eleventh pair.
        return sendRequest("public", "parentRegister", new String[] {
                "phoneNum", phoneNum, "userName", userName, "userPassword",
                userPassword, "iconString", iconString, "relationship",
                relationship, "babyName", babyName, "bornDate", bornDate,
                "babyIcon", babyIcon, "sex", sex, "classCode", classCode,"inviteCode", inviteCode });
    }

    public ServerFeedBack removeMyNotice(String noticeId) {
        return sendRequest("front", "removeMyNotice",
                new String[] { "noticeId", noticeId });
    }

    public ServerFeedBack teacherRegister(String userName, String userPassword,
            String phoneNum, String iconString) {
        // The pairs follow the order userName, userPassword, phoneNum, iconString, which differs
        // from this method's parameter order.
        return sendRequest("public", "teacherRegister", new String[] {
                "userName", userName, "userPassword", userPassword, "phoneNum",
                phoneNum, "iconString", iconString });
    }

    public class CheckFlag {
        public static final String PHONE_EXIST = "phoneexist";
        public static final String PHONE_NOT_EXIST = "phonenotexist";
    }

    /**
     * These values are the first path segments that the request methods above pass to sendRequest.
     */
    public class EntranceType {
        public static final String FRONT = "front";
        public static final String PUBLICE = "public";
        public static final String FRONTS = "frontnew";
    }

    /**
     * Codes are Strings, the same type as the noticeType arguments of createNotice and the
     * listNotices methods, so they can be passed as they are.
     */
    public class NoticeType {
        public static final String NOTICE_CLASS = "3";
        public static final String NOTICE_CLASS_GELLERY = "10";
        public static final String NOTICE_EDUCATION_CIRCLE = "4";
        public static final String NOTICE_FEEDBACK = "5";
        public static final String NOTICE_HOMEWORK = "11";
        public static final String NOTICE_KINDER = "2";
        public static final String NOTICE_KINDER_BASEDATA = "6";
        public static final String NOTICE_KINDER_FEATURE = "8";
        public static final String NOTICE_KINDER_MIEN = "7";
        public static final String NOTICE_KINDER_SERVICE = "1";
        public static final String NOTICE_SYSTEM = "12";
        public static final String NOTICE_BABY_GELLERY = "9";
    }

    /**
     * These are ints, while the sex parameters above are Strings, so a caller converts first:
     * String.valueOf(MALE) gives "2".
     */
    public class SexType {
        public static final int FEMALE = 3;
        public static final int MALE = 2;
    }

    /**
     * FAILURE matches the status that sendRequest writes when the post throws.
     */
    public class StatusType {
        public static final int FAILURE = 0;
        public static final int SUCCESE = 1;
    }

    /**
     * String codes, the type taken by the type arguments of appLogin, appForgetPassword and
     * generateCode.
     */
    public class UserType {
        public static final String ADMIN = "5";
        public static final String GARDEN = "4";
        public static final String PARENTS = "2";
        public static final String TEACHER = "3";
    }
}
