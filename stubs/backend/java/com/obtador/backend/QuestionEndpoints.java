/* Stands in for the app's backend: the question-bank area (module_question). Paths are the path
 * parts of the HttpApi constants named beside them.
 *
 * - Catalog (question_catalog.json): the exams of each question column (the ColumnBean ids of the
 *   home page's question menus), each column with its subject and its kind (章节练习, 历年真题,
 *   VIP保过题库: the old by-subject catalog groups by it).
 * - Exams (question_exams.json): ExamRep by exam id, parts with their questions; options are JSON
 *   strings {"A.": text, ...} and answers "B" or "A,C", as the app's answer checks read them.
 * - What the user sends is kept in Store: each exam's progress (the app's JSON string, and ref,
 *   which an empty upload, the app's "clear the record", moves up), starred and wrong questions. */
package com.obtador.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class QuestionEndpoints {
    /** HttpApi.QUESTION_CATALOG_V2: GET column_id -> [ExamQuestionBean] (empty for an unknown column). */
    static final String QUESTION_CATALOG_V2 = "/wxpub/api/simulationv2";
    /** HttpApi.QUESTION_CATALOG: GET subject_id -> CatalogBean {章节练习, 历年真题, VIP保过题库} (the old star screen). */
    static final String QUESTION_CATALOG = "/wxpub/api/simulation";
    /** HttpApi.QUESTION_ALL_PROGRESS: POST JSON {exam_ids, subject_id} -> {exam_id: {progress, done}} for exams with progress. */
    static final String QUESTION_ALL_PROGRESS = "/storage/question/all_progress";
    /** HttpApi.EXAM_RECORD (GET subject_id, exam_id, ...) and UPLOAD_EXAM_RECORD (POST JSON {exam_id, progress}): one path. */
    static final String EXAM_RECORD = "/storage/question/progress";
    /** HttpApi.EXAM_DETAIL2: GET exam_id -> ExamRep. */
    static final String EXAM_DETAIL2 = "/wxpub/api/exam_questionv2";
    /** HttpApi.QUESTION_EXAM_DETAIL: POST JSON {question_id: [ids]} -> [ExamRep.Question] in the order asked. */
    static final String QUESTION_EXAM_DETAIL = "/wxpub/api/question";
    /** HttpApi.ADD_QUESTION_COLLECT_V2 / REMOVE_QUESTION_COLLECT_V2: POST JSON {questions: [...]}. */
    static final String ADD_QUESTION_COLLECT_V2 = "/storage/question/add_collectv2";
    static final String REMOVE_QUESTION_COLLECT_V2 = "/storage/question/delete_collectv2";
    /** HttpApi.ADD_WRONG_QUESTION_V2 / REMOVE_WRONG_QUESTION_V2: POST JSON {from, questions: [...]}. */
    static final String ADD_WRONG_QUESTION_V2 = "/storage/question/add_wrongv2";
    static final String REMOVE_WRONG_QUESTION_V2 = "/storage/question/delete_wrongv2";
    /** HttpApi.QUESTION_COLLECTION / QUESTION_WRONG: GET subject_id -> [QuestionWrongRep] by exam and column. */
    static final String QUESTION_COLLECTION = "/storage/question/collect";
    static final String QUESTION_WRONG = "/storage/question/wrong";

    private QuestionEndpoints() {
    }

    static void register(Router r, Store store) {
        r.on(QUESTION_CATALOG_V2, call -> {
            JsonElement column = Data.load("question_catalog.json").getAsJsonObject().get(call.required("column_id"));
            return column == null ? new JsonArray() : column.getAsJsonObject().get("exams");
        });
        r.on(QUESTION_CATALOG, call -> catalogOfSubject(call.intParam("subject_id", -1)));
        r.on("POST", QUESTION_ALL_PROGRESS, call -> allProgress(store, call)).signedIn();
        r.on("GET", EXAM_RECORD, call -> examRecord(store, call)).signedIn();
        r.on("POST", EXAM_RECORD, call -> {
            store.saveExamProgress(call.userId(), call.intParam("exam_id", -1), call.param("progress"));
            return null;
        }).signedIn();
        r.on(EXAM_DETAIL2, call -> {
            JsonElement exam = Data.load("question_exams.json").getAsJsonObject().get(call.required("exam_id"));
            if (exam == null) {
                throw new ApiError(ApiError.NOT_FOUND, "试卷不存在");
            }
            return exam;
        });
        r.on("POST", QUESTION_EXAM_DETAIL, call -> questionsById(call));
        r.on("POST", ADD_QUESTION_COLLECT_V2, call -> mark(store, call, true, true)).signedIn();
        r.on("POST", REMOVE_QUESTION_COLLECT_V2, call -> mark(store, call, true, false)).signedIn();
        r.on("POST", ADD_WRONG_QUESTION_V2, call -> mark(store, call, false, true)).signedIn();
        r.on("POST", REMOVE_WRONG_QUESTION_V2, call -> mark(store, call, false, false)).signedIn();
        r.on(QUESTION_COLLECTION, call -> marksOfSubject(store.questionMarks(true, call.userId()), call.intParam("subject_id", -1))).signedIn();
        r.on(QUESTION_WRONG, call -> marksOfSubject(store.questionMarks(false, call.userId()), call.intParam("subject_id", -1))).signedIn();
    }

    /** The columns of the subject, their exams grouped by the columns' kind. */
    private static JsonObject catalogOfSubject(int subjectId) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> e : Data.load("question_catalog.json").getAsJsonObject().entrySet()) {
            JsonObject column = e.getValue().getAsJsonObject();
            if (column.get("subject_id").getAsInt() != subjectId) {
                continue;
            }
            String kind = column.get("kind").getAsString();
            if (!data.has(kind)) {
                data.add(kind, new JsonArray());
            }
            data.getAsJsonArray(kind).addAll(column.getAsJsonArray("exams"));
        }
        return data;
    }

    /** progress: how many questions the stored progress answers; done: how many of them right. */
    private static JsonObject allProgress(Store store, Call call) {
        JsonObject body = call.json();
        if (body == null || !body.has("exam_ids")) {
            throw new ApiError(ApiError.BAD_PARAMS, "缺少参数 exam_ids");
        }
        JsonObject data = new JsonObject();
        for (JsonElement id : body.getAsJsonArray("exam_ids")) {
            String progress = store.examProgress(call.userId(), id.getAsInt()).get("progress").getAsString();
            if (progress.isEmpty()) {
                continue;
            }
            int answered = 0;
            int right = 0;
            for (JsonElement entry : JsonParser.parseString(progress).getAsJsonArray()) {
                String t = entry.getAsJsonObject().get("t").getAsString();
                answered += "n".equals(t) ? 0 : 1;
                right += "r".equals(t) ? 1 : 0;
            }
            JsonObject item = new JsonObject();
            item.addProperty("progress", answered);
            item.addProperty("done", right);
            data.add(id.getAsString(), item);
        }
        return data;
    }

    /** ExamRecordRep: the stored progress and ref, and collect {question_id: time} of the exam's starred questions. */
    private static JsonObject examRecord(Store store, Call call) {
        int examId = Integer.parseInt(call.required("exam_id"));
        JsonObject data = store.examProgress(call.userId(), examId);
        JsonObject collect = new JsonObject();
        for (JsonObject m : store.questionMarks(true, call.userId())) {
            if (m.get("exam_id").getAsInt() == examId) {
                collect.addProperty(m.get("question_id").getAsString(), m.get("time").getAsInt());
            }
        }
        data.add("collect", collect);
        return data;
    }

    private static JsonArray questionsById(Call call) {
        JsonObject body = call.json();
        if (body == null || !body.has("question_id")) {
            throw new ApiError(ApiError.BAD_PARAMS, "缺少参数 question_id");
        }
        Map<Integer, JsonElement> all = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> exam : Data.load("question_exams.json").getAsJsonObject().entrySet()) {
            for (JsonElement part : exam.getValue().getAsJsonObject().getAsJsonArray("parts")) {
                for (JsonElement q : part.getAsJsonObject().getAsJsonArray("questions")) {
                    all.put(q.getAsJsonObject().get("question_id").getAsInt(), q);
                }
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement id : body.getAsJsonArray("question_id")) {
            JsonElement q = all.get(id.getAsInt());
            if (q != null) {
                out.add(q);
            }
        }
        return out;
    }

    /** Adds (add true) or removes the starred (star true) or wrong questions the request lists. */
    private static Object mark(Store store, Call call, boolean star, boolean add) {
        JsonObject body = call.json();
        if (body == null || !body.has("questions")) {
            throw new ApiError(ApiError.BAD_PARAMS, "缺少参数 questions");
        }
        for (JsonElement e : body.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject mark = new JsonObject();
            mark.addProperty("subject_id", q.get("subject_id").getAsInt());
            mark.addProperty("exam_id", q.get("exam_id").getAsInt());
            mark.addProperty("exam_type", q.get("exam_type").getAsInt());
            mark.addProperty("column_id", q.get("column_id").getAsInt());
            mark.addProperty("question_id", q.get("question_id").getAsInt());
            mark.addProperty("time", q.get("create_time").getAsInt());
            if (add) {
                store.addQuestionMark(star, call.userId(), mark);
            } else {
                store.removeQuestionMark(star, call.userId(), mark);
            }
        }
        return null;
    }

    /** QuestionWrongRep list: the subject's marks grouped by exam and column, questions as {q, t}. */
    private static JsonArray marksOfSubject(List<JsonObject> marks, int subjectId) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject m : marks) {
            if (m.get("subject_id").getAsInt() != subjectId) {
                continue;
            }
            JsonObject group = groups.computeIfAbsent(m.get("exam_id") + "/" + m.get("column_id"), k -> {
                JsonObject g = new JsonObject();
                g.add("exam_id", m.get("exam_id"));
                g.add("exam_type", m.get("exam_type"));
                g.add("column_id", m.get("column_id"));
                g.add("questions", new JsonArray());
                return g;
            });
            JsonObject question = new JsonObject();
            question.add("q", m.get("question_id"));
            question.add("t", m.get("time"));
            group.getAsJsonArray("questions").add(question);
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return out;
    }
}
