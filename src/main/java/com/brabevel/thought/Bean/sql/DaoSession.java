/*
 * Builds one greenDAO session over a database: for each entity DAO class it takes the shared
 * configuration from the map passed in, clones it, gives the clone an identity scope of the
 * requested type, builds the DAO on that clone and registers the DAO under its entity class.
 * Callers reach a DAO through the getters or through the inherited generic session methods, which
 * look the DAO up by the entity's class. The cloned configs are the state the DAOs and clear()
 * share, since clear() empties each of their identity scopes. The DAO fields are final and set
 * only in the constructor, so the set of entities is fixed once a session exists.
 */
package com.brabevel.thought.Bean.sql;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each DAO's configuration, each holding the identity scope its DAO
     * consults, so two sessions made from the same map keep separate entity caches. Besides
     * building the DAOs, they are read only by clear().
     */
    private final DaoConfig caseBeanDaoConfig;
    private final DaoConfig challengeBeanDaoConfig;
    private final DaoConfig challengeHistoryBeanDaoConfig;
    private final DaoConfig chengYuBeanDaoConfig;
    private final DaoConfig chengYuHistoryBeanDaoConfig;
    private final DaoConfig dayBeanDaoConfig;
    private final DaoConfig famousBeanDaoConfig;
    private final DaoConfig historyDayBeanDaoConfig;
    private final DaoConfig historyDetailBeanDaoConfig;
    private final DaoConfig knowledgeBeanDaoConfig;
    private final DaoConfig knowledgeHistoryBeanDaoConfig;
    private final DaoConfig lineBeanDaoConfig;
    private final DaoConfig paintBeanDaoConfig;
    private final DaoConfig paintHistoryBeanDaoConfig;
    private final DaoConfig poetryBeanDaoConfig;
    private final DaoConfig poetryStudyBeanDaoConfig;
    private final DaoConfig pointBeanDaoConfig;
    private final DaoConfig questionBeanDaoConfig;
    private final DaoConfig scoreBeanDaoConfig;
    private final DaoConfig squareBeanDaoConfig;
    private final DaoConfig studyBeanDaoConfig;
    private final DaoConfig surnameDaoConfig;
    private final DaoConfig wordBeanDaoConfig;
    private final DaoConfig wordHistoryBeanDaoConfig;

    /**
     * One DAO per entity, built once in the constructor on the matching cloned config and returned
     * unchanged by the getters, so every caller of one session shares the same DAO instance and
     * its cache.
     */
    private final CaseBeanDao caseBeanDao;
    private final ChallengeBeanDao challengeBeanDao;
    private final ChallengeHistoryBeanDao challengeHistoryBeanDao;
    private final ChengYuBeanDao chengYuBeanDao;
    private final ChengYuHistoryBeanDao chengYuHistoryBeanDao;
    private final DayBeanDao dayBeanDao;
    private final FamousBeanDao famousBeanDao;
    private final HistoryDayBeanDao historyDayBeanDao;
    private final HistoryDetailBeanDao historyDetailBeanDao;
    private final KnowledgeBeanDao knowledgeBeanDao;
    private final KnowledgeHistoryBeanDao knowledgeHistoryBeanDao;
    private final LineBeanDao lineBeanDao;
    private final PaintBeanDao paintBeanDao;
    private final PaintHistoryBeanDao paintHistoryBeanDao;
    private final PoetryBeanDao poetryBeanDao;
    private final PoetryStudyBeanDao poetryStudyBeanDao;
    private final PointBeanDao pointBeanDao;
    private final QuestionBeanDao questionBeanDao;
    private final ScoreBeanDao scoreBeanDao;
    private final SquareBeanDao squareBeanDao;
    private final StudyBeanDao studyBeanDao;
    private final SurnameDao surnameDao;
    private final WordBeanDao wordBeanDao;
    private final WordHistoryBeanDao wordHistoryBeanDao;

    /**
     * daoConfigMap must hold an entry for every DAO class read below; a missing key makes get
     * return null and the clone call throw a NullPointerException, so no session is made. type
     * selects the identity scope each clone gets; for example IdentityScopeType.None gives no
     * entity cache.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class sets up the entity-to-DAO registry that the registerDao calls at the end
        // of this constructor fill in.
        super(db);

        // Cloning leaves the map's config untouched, so the identity scope set on the next line
        // belongs to this session alone; using the map entry directly would make all sessions
        // built from one map share a cache.
        caseBeanDaoConfig = daoConfigMap.get(CaseBeanDao.class).clone();
        // Must run before the DAO below is constructed, because the DAO takes its identity scope
        // from the config when it is created.
        caseBeanDaoConfig.initIdentityScope(type);

        // The same clone-then-scope pair repeats for each DAO class; adding an entity needs a
        // config field, this pair, a DAO construction, a registerDao call and a clearIdentityScope
        // line in clear().
        challengeBeanDaoConfig = daoConfigMap.get(ChallengeBeanDao.class).clone();
        challengeBeanDaoConfig.initIdentityScope(type);

        challengeHistoryBeanDaoConfig = daoConfigMap.get(ChallengeHistoryBeanDao.class).clone();
        challengeHistoryBeanDaoConfig.initIdentityScope(type);

        chengYuBeanDaoConfig = daoConfigMap.get(ChengYuBeanDao.class).clone();
        chengYuBeanDaoConfig.initIdentityScope(type);

        chengYuHistoryBeanDaoConfig = daoConfigMap.get(ChengYuHistoryBeanDao.class).clone();
        chengYuHistoryBeanDaoConfig.initIdentityScope(type);

        dayBeanDaoConfig = daoConfigMap.get(DayBeanDao.class).clone();
        dayBeanDaoConfig.initIdentityScope(type);

        famousBeanDaoConfig = daoConfigMap.get(FamousBeanDao.class).clone();
        famousBeanDaoConfig.initIdentityScope(type);

        historyDayBeanDaoConfig = daoConfigMap.get(HistoryDayBeanDao.class).clone();
        historyDayBeanDaoConfig.initIdentityScope(type);

        historyDetailBeanDaoConfig = daoConfigMap.get(HistoryDetailBeanDao.class).clone();
        historyDetailBeanDaoConfig.initIdentityScope(type);

        knowledgeBeanDaoConfig = daoConfigMap.get(KnowledgeBeanDao.class).clone();
        knowledgeBeanDaoConfig.initIdentityScope(type);

        knowledgeHistoryBeanDaoConfig = daoConfigMap.get(KnowledgeHistoryBeanDao.class).clone();
        knowledgeHistoryBeanDaoConfig.initIdentityScope(type);

        lineBeanDaoConfig = daoConfigMap.get(LineBeanDao.class).clone();
        lineBeanDaoConfig.initIdentityScope(type);

        paintBeanDaoConfig = daoConfigMap.get(PaintBeanDao.class).clone();
        paintBeanDaoConfig.initIdentityScope(type);

        paintHistoryBeanDaoConfig = daoConfigMap.get(PaintHistoryBeanDao.class).clone();
        paintHistoryBeanDaoConfig.initIdentityScope(type);

        poetryBeanDaoConfig = daoConfigMap.get(PoetryBeanDao.class).clone();
        poetryBeanDaoConfig.initIdentityScope(type);

        poetryStudyBeanDaoConfig = daoConfigMap.get(PoetryStudyBeanDao.class).clone();
        poetryStudyBeanDaoConfig.initIdentityScope(type);

        pointBeanDaoConfig = daoConfigMap.get(PointBeanDao.class).clone();
        pointBeanDaoConfig.initIdentityScope(type);

        questionBeanDaoConfig = daoConfigMap.get(QuestionBeanDao.class).clone();
        questionBeanDaoConfig.initIdentityScope(type);

        scoreBeanDaoConfig = daoConfigMap.get(ScoreBeanDao.class).clone();
        scoreBeanDaoConfig.initIdentityScope(type);

        squareBeanDaoConfig = daoConfigMap.get(SquareBeanDao.class).clone();
        squareBeanDaoConfig.initIdentityScope(type);

        studyBeanDaoConfig = daoConfigMap.get(StudyBeanDao.class).clone();
        studyBeanDaoConfig.initIdentityScope(type);

        surnameDaoConfig = daoConfigMap.get(SurnameDao.class).clone();
        surnameDaoConfig.initIdentityScope(type);

        wordBeanDaoConfig = daoConfigMap.get(WordBeanDao.class).clone();
        wordBeanDaoConfig.initIdentityScope(type);

        wordHistoryBeanDaoConfig = daoConfigMap.get(WordHistoryBeanDao.class).clone();
        wordHistoryBeanDaoConfig.initIdentityScope(type);

        // Each DAO receives its cloned, already scoped config plus this session, so it uses this
        // session's cache rather than one shared with other sessions.
        caseBeanDao = new CaseBeanDao(caseBeanDaoConfig, this);
        challengeBeanDao = new ChallengeBeanDao(challengeBeanDaoConfig, this);
        challengeHistoryBeanDao = new ChallengeHistoryBeanDao(challengeHistoryBeanDaoConfig, this);
        chengYuBeanDao = new ChengYuBeanDao(chengYuBeanDaoConfig, this);
        chengYuHistoryBeanDao = new ChengYuHistoryBeanDao(chengYuHistoryBeanDaoConfig, this);
        dayBeanDao = new DayBeanDao(dayBeanDaoConfig, this);
        famousBeanDao = new FamousBeanDao(famousBeanDaoConfig, this);
        historyDayBeanDao = new HistoryDayBeanDao(historyDayBeanDaoConfig, this);
        historyDetailBeanDao = new HistoryDetailBeanDao(historyDetailBeanDaoConfig, this);
        knowledgeBeanDao = new KnowledgeBeanDao(knowledgeBeanDaoConfig, this);
        knowledgeHistoryBeanDao = new KnowledgeHistoryBeanDao(knowledgeHistoryBeanDaoConfig, this);
        lineBeanDao = new LineBeanDao(lineBeanDaoConfig, this);
        paintBeanDao = new PaintBeanDao(paintBeanDaoConfig, this);
        paintHistoryBeanDao = new PaintHistoryBeanDao(paintHistoryBeanDaoConfig, this);
        poetryBeanDao = new PoetryBeanDao(poetryBeanDaoConfig, this);
        poetryStudyBeanDao = new PoetryStudyBeanDao(poetryStudyBeanDaoConfig, this);
        pointBeanDao = new PointBeanDao(pointBeanDaoConfig, this);
        questionBeanDao = new QuestionBeanDao(questionBeanDaoConfig, this);
        scoreBeanDao = new ScoreBeanDao(scoreBeanDaoConfig, this);
        squareBeanDao = new SquareBeanDao(squareBeanDaoConfig, this);
        studyBeanDao = new StudyBeanDao(studyBeanDaoConfig, this);
        surnameDao = new SurnameDao(surnameDaoConfig, this);
        wordBeanDao = new WordBeanDao(wordBeanDaoConfig, this);
        wordHistoryBeanDao = new WordHistoryBeanDao(wordHistoryBeanDaoConfig, this);

        // Registering maps each entity class to its DAO, which is how the inherited generic
        // session methods find the right DAO from an entity's class; an entity class left out here
        // would not be found by them.
        registerDao(CaseBean.class, caseBeanDao);
        registerDao(ChallengeBean.class, challengeBeanDao);
        registerDao(ChallengeHistoryBean.class, challengeHistoryBeanDao);
        registerDao(ChengYuBean.class, chengYuBeanDao);
        registerDao(ChengYuHistoryBean.class, chengYuHistoryBeanDao);
        registerDao(DayBean.class, dayBeanDao);
        registerDao(FamousBean.class, famousBeanDao);
        registerDao(HistoryDayBean.class, historyDayBeanDao);
        registerDao(HistoryDetailBean.class, historyDetailBeanDao);
        registerDao(KnowledgeBean.class, knowledgeBeanDao);
        registerDao(KnowledgeHistoryBean.class, knowledgeHistoryBeanDao);
        registerDao(LineBean.class, lineBeanDao);
        registerDao(PaintBean.class, paintBeanDao);
        registerDao(PaintHistoryBean.class, paintHistoryBeanDao);
        registerDao(PoetryBean.class, poetryBeanDao);
        registerDao(PoetryStudyBean.class, poetryStudyBeanDao);
        registerDao(PointBean.class, pointBeanDao);
        registerDao(QuestionBean.class, questionBeanDao);
        registerDao(ScoreBean.class, scoreBeanDao);
        registerDao(SquareBean.class, squareBeanDao);
        registerDao(StudyBean.class, studyBeanDao);
        // Surname is registered under its own class name, without the Bean suffix the other
        // entities use, and its DAO follows the same steps as the rest.
        registerDao(Surname.class, surnameDao);
        registerDao(WordBean.class, wordBeanDao);
        registerDao(WordHistoryBean.class, wordHistoryBeanDao);
    }
    
    /**
     * Empties each DAO's identity scope, so later loads build objects from the database again
     * instead of returning cached ones; no rows are deleted and the DAOs stay usable.
     */
    public void clear() {
        caseBeanDaoConfig.clearIdentityScope();
        challengeBeanDaoConfig.clearIdentityScope();
        challengeHistoryBeanDaoConfig.clearIdentityScope();
        chengYuBeanDaoConfig.clearIdentityScope();
        chengYuHistoryBeanDaoConfig.clearIdentityScope();
        dayBeanDaoConfig.clearIdentityScope();
        famousBeanDaoConfig.clearIdentityScope();
        historyDayBeanDaoConfig.clearIdentityScope();
        historyDetailBeanDaoConfig.clearIdentityScope();
        knowledgeBeanDaoConfig.clearIdentityScope();
        knowledgeHistoryBeanDaoConfig.clearIdentityScope();
        lineBeanDaoConfig.clearIdentityScope();
        paintBeanDaoConfig.clearIdentityScope();
        paintHistoryBeanDaoConfig.clearIdentityScope();
        poetryBeanDaoConfig.clearIdentityScope();
        poetryStudyBeanDaoConfig.clearIdentityScope();
        pointBeanDaoConfig.clearIdentityScope();
        questionBeanDaoConfig.clearIdentityScope();
        scoreBeanDaoConfig.clearIdentityScope();
        squareBeanDaoConfig.clearIdentityScope();
        studyBeanDaoConfig.clearIdentityScope();
        surnameDaoConfig.clearIdentityScope();
        wordBeanDaoConfig.clearIdentityScope();
        wordHistoryBeanDaoConfig.clearIdentityScope();
    }

    /**
     * The getters return the DAO built in the constructor and never create a new one, so repeated
     * calls give the same object with the same identity scope.
     */
    public CaseBeanDao getCaseBeanDao() {
        return caseBeanDao;
    }

    public ChallengeBeanDao getChallengeBeanDao() {
        return challengeBeanDao;
    }

    public ChallengeHistoryBeanDao getChallengeHistoryBeanDao() {
        return challengeHistoryBeanDao;
    }

    public ChengYuBeanDao getChengYuBeanDao() {
        return chengYuBeanDao;
    }

    public ChengYuHistoryBeanDao getChengYuHistoryBeanDao() {
        return chengYuHistoryBeanDao;
    }

    public DayBeanDao getDayBeanDao() {
        return dayBeanDao;
    }

    public FamousBeanDao getFamousBeanDao() {
        return famousBeanDao;
    }

    public HistoryDayBeanDao getHistoryDayBeanDao() {
        return historyDayBeanDao;
    }

    public HistoryDetailBeanDao getHistoryDetailBeanDao() {
        return historyDetailBeanDao;
    }

    public KnowledgeBeanDao getKnowledgeBeanDao() {
        return knowledgeBeanDao;
    }

    public KnowledgeHistoryBeanDao getKnowledgeHistoryBeanDao() {
        return knowledgeHistoryBeanDao;
    }

    public LineBeanDao getLineBeanDao() {
        return lineBeanDao;
    }

    public PaintBeanDao getPaintBeanDao() {
        return paintBeanDao;
    }

    public PaintHistoryBeanDao getPaintHistoryBeanDao() {
        return paintHistoryBeanDao;
    }

    public PoetryBeanDao getPoetryBeanDao() {
        return poetryBeanDao;
    }

    public PoetryStudyBeanDao getPoetryStudyBeanDao() {
        return poetryStudyBeanDao;
    }

    public PointBeanDao getPointBeanDao() {
        return pointBeanDao;
    }

    public QuestionBeanDao getQuestionBeanDao() {
        return questionBeanDao;
    }

    public ScoreBeanDao getScoreBeanDao() {
        return scoreBeanDao;
    }

    public SquareBeanDao getSquareBeanDao() {
        return squareBeanDao;
    }

    public StudyBeanDao getStudyBeanDao() {
        return studyBeanDao;
    }

    public SurnameDao getSurnameDao() {
        return surnameDao;
    }

    public WordBeanDao getWordBeanDao() {
        return wordBeanDao;
    }

    public WordHistoryBeanDao getWordHistoryBeanDao() {
        return wordHistoryBeanDao;
    }

}
