// Stand-in for the servers the app talks to, for local runs and tests only: the REST API at
// R.string.baseURL (http://localhost:3016/, paths as in api.ApiService), the news API at
// R.string.newsURL (/news/latest), the team/image hosts (/teams/<name>, /img/<name>: a solid-colour
// PNG made from the name) and the socket.io score feeds (node.cricnet.co.in:3037,
// node.scores.example:3016, live.scoreserver.example:3016; stubs/hosts maps them to 127.0.0.1).
// One process, the same express app and socket.io handlers on ports 3016 and 3037.
// Answers are built from data.json and filtered by the request's parameters. POST /api/score with a
// LiveMatchData JSON object (its MatchId key names the match) updates that match and is broadcast to
// every socket as broadcastScore.
// Start: node stubs/server/server.js
'use strict';
const fs = require('fs');
const http = require('http');
const path = require('path');
const zlib = require('zlib');
const express = require('express');
const { Server } = require('socket.io');

const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const PORTS = [3016, 3037];
const RATE_KEYS = ['rateA', 'rateB', 'fav', 'sessionA', 'sessionB', 'sessionOver', 'summary', 'runxa', 'runxb'];
const MONTHS = ['Jan', 'Feb', 'Mar', 'Apr', 'May', 'Jun', 'Jul', 'Aug', 'Sep', 'Oct', 'Nov', 'Dec'];

const pad = (n) => String(n).padStart(2, '0');
// data.json holds days from today; the app shows dd-MM-yyyy and compares it with today's date
const dayOf = (offset) => { const d = new Date(); d.setDate(d.getDate() + (offset || 0)); return d; };
const dateOf = (offset) => { const d = dayOf(offset); return `${pad(d.getDate())}-${pad(d.getMonth() + 1)}-${d.getFullYear()}`; };
const dateTimeOf = (m) => { const d = dayOf(m.day); return `${pad(d.getDate())} ${MONTHS[d.getMonth()]} at ${m.time}`; };
const imageOf = (team) => team.toLowerCase().replace(/[^a-z0-9]+/g, '') + '.png';
const baseOf = (req) => `${req.protocol}://${req.get('host')}/`;
const same = (a, b) => a !== undefined && String(a).toLowerCase() === String(b).toLowerCase();
const matchOf = (id) => data.matches.find((m) => same(m.id, id));
const seriesName = (id) => (data.series.find((s) => same(s.seriesid, id)) || {}).seriesname || '';
const pick = (o, keys) => Object.fromEntries(keys.filter((k) => k in o).map((k) => [k, o[k]]));

// Score of a match in LiveMatchData keys; a match that has not started gets one with no play yet
function liveOf(m) {
  if (m.live) return m.live;
  return m.live = { MatchId: m.id, matchtype: m.type, teamA: m.teamA, teamB: m.teamB, TeamABanner: imageOf(m.teamA), TeamBBanner: imageOf(m.teamB),
    title: `${m.teamA} vs ${m.teamB}, ${m.number} | ${seriesName(m.series)}`, score: '', wicketA: '0/0', wicketB: '0/0', oversA: '0.0', oversB: '0,0|0,0', totalballs: '0',
    batsman: '|', bowler: '0', Last6Balls: '', s4: '0', ns4: '0', s6: '0', ns6: '0', partnership: '', lastwicket: '', cbowler1: '', LambiA: '0', LambiB: '0',
    rateA: '0', rateB: '0', fav: '', sessionA: '0', sessionB: '0', sessionOver: '0', runxa: '0', runxb: '0', summary: `Match starts at ${m.time}` };
}

// The scorecard and runs travel as JSON text: {"jsondata":{MatchScorecard}} and {"jsonruns":{MatchRates}}
function scorecardJson(m) {
  const h2h = m.h2h || [];
  return JSON.stringify({ jsondata: { ...liveOf(m), StadiumName: m.venue, appversion: '1',
    totalmatch: h2h[0], TeamAWonCount: h2h[1], TeamBWonCount: h2h[2], NoResults: h2h[3] } });
}
const runsJson = (m) => JSON.stringify({ jsonruns: pick(liveOf(m), RATE_KEYS) });

// models.LiveMatchItem (getMatches)
const liveItem = (m) => ({ MatchId: m.id, seriesid: m.series, Title: `${m.teamA} vs ${m.teamB}, ${m.number}`, MatchType: m.type,
  TeamA: m.teamA, TeamB: m.teamB, TeamAImage: imageOf(m.teamA), TeamBImage: imageOf(m.teamB), MatchDate: dateOf(m.day), Matchtime: dateTimeOf(m),
  jsondata: scorecardJson(m), jsonruns: runsJson(m) });

// MatchListResponse.MatchListItem (upcoming matches, results)
const listItem = (m, req) => ({ MatchId: m.id, Title: `${m.teamA} vs ${m.teamB}, ${m.number}`, Venue: m.venue, Matchtime: dateTimeOf(m), Matchtype: m.type,
  TeamA: m.teamA, TeamB: m.teamB, TeamAImage: imageOf(m.teamA), TeamBImage: imageOf(m.teamB), ImageUrl: baseOf(req) + 'teams/',
  TeamARuns: m.runsA || '', TeamBRuns: m.runsB || '', Result: m.result || '' });

// Rows of a list for one match (MatchId) or series (seriesid); the wrapper answers as the app's *Response classes
const rowsOf = (list, key, value) => list.filter((r) => same(r[key], value));
const wrap = (key, rows, found) => ({ [key]: rows, success: found, msg: found ? 'ok' : 'no such match or series' });

// Team score and overs of an innings, for the batting rows' headings
function battingRows(m) {
  return rowsOf(data.batting, 'MatchId', m.id).map((r) => {
    const inn = (m.innings || []).find((i) => i.side === r.TeamSide && i.inning === r.inning) || {};
    return { ...r, TeamName: r.TeamSide === 'Team A' ? m.teamA : m.teamB, TeamScore: inn.score || '', Overs: inn.overs || '' };
  });
}

const app = express();
app.use(express.json());
const api = express.Router();
app.use('/api', api);

api.get('/summary', (req, res) => {
  const m = matchOf(req.query.MatchId);
  if (!m) return res.json([]);
  const h2h = m.h2h || [], form = m.venueStats || [];
  res.json([{ jsondata: scorecardJson(m), jsonruns: runsJson(m), TeamABalls: m.teamABalls || '', TeamBBalls: m.teamBBalls || '',
    HeadOne: h2h[0], HeadTwo: h2h[1], HeadThree: h2h[2], HeadFour: h2h[3], LastOne: form[0], LastTwo: form[1], LastThree: form[2],
    venue: m.venue, TeamA: m.teamA, TeamB: m.teamB, Toss: m.toss || '' }]);
});

api.get('/matchinfo', (req, res) => {
  const m = matchOf(req.query.MatchId);
  if (!m) return res.json([]);
  const h2h = m.h2h || [];
  res.json([{ MatchId: m.id, seriesid: m.series, Seriesname: seriesName(m.series), Title: `${m.teamA} vs ${m.teamB}, ${m.number}`, MatchType: m.type,
    TeamA: m.teamA, TeamB: m.teamB, TeamAImage: imageOf(m.teamA), TeamBImage: imageOf(m.teamB), ImgeURL: baseOf(req) + 'teams/',
    MatchDate: dateOf(m.day), Matchtime: dateTimeOf(m), venue: m.venue, StadiumName: m.venue, Toss: m.toss || '', Result: m.result || '',
    isfinished: m.status === 'result' ? 1 : 0, totalmatch: h2h[0], TeamAWonCount: h2h[1], TeamBWonCount: h2h[2], NoResults: h2h[3],
    jsondata: m.status === 'result' ? '' : scorecardJson(m), jsonruns: m.status === 'result' ? '' : runsJson(m) }]);
});

api.get('/squads', (req, res) => {
  const m = matchOf(req.query.MatchId);
  const squad = rowsOf(data.squads, 'MatchId', req.query.MatchId)
    .flatMap((t) => t.players.map((p) => ({ TeamName: t.TeamName, TeamTitle: t.TeamTitle, PlayerName: p })));
  res.json(wrap('Squad', squad, !!m));
});

api.get('/odds', (req, res) => {
  const rows = rowsOf(data.odds, 'MatchId', req.query.MatchId).map(({ time, ...r }) => ({ ...r, subdate: `${dateOf(0)} ${time}` }));
  res.json(wrap('Matchst', rows, !!matchOf(req.query.MatchId)));
});

// getScoreCard (Test, four innings) and getBattingScorecard answer the same rows
const batting = (req, res) => {
  const m = matchOf(req.query.MatchId);
  res.json(wrap('Batsmandata', m ? battingRows(m) : [], !!m));
};
api.get('/scorecard', batting);
api.get('/batting', batting);

api.get('/bowlers', (req, res) => res.json(wrap('Bowlerdata', rowsOf(data.bowlers, 'MatchId', req.query.MatchId), !!matchOf(req.query.MatchId))));
api.get('/wickets', (req, res) => res.json(wrap('Wicketfall', rowsOf(data.wickets, 'MatchId', req.query.MatchId), !!matchOf(req.query.MatchId))));

api.get('/stats', (req, res) => {
  const m = matchOf(req.query.MatchId);
  const rows = m ? rowsOf(data.stats, 'MatchId', m.id).map((r) => ({ ...r, matchname: `${m.teamA} vs ${m.teamB}, ${m.number}` })) : [];
  res.json(wrap('Matchst', rows, !!m));
});

// Current matches: live ones and those not yet started, each with its scorecard and runs text
api.get('/matches', (req, res) => res.json(data.matches.filter((m) => m.status !== 'result').map(liveItem)));

api.get('/series', (req, res) => res.json(data.series.map(({ startday, endday, ...s }) => ({ ...s, startdate: dateOf(startday), enddate: dateOf(endday) }))));

api.get('/seriesmatches', (req, res) => res.json(rowsOf(data.matches, 'series', req.query.seriesid).map((m) => ({
  MatchId: m.id, TeamA: m.teamA, TeamB: m.teamB, TeamAImage: imageOf(m.teamA), TeamBImage: imageOf(m.teamB),
  Matchno: m.number, MatchType: m.type, venue: m.venue, Matchtime: dateTimeOf(m), Result: m.result || '' }))));

api.get('/pointstable', (req, res) => {
  const rows = rowsOf(data.points, 'SeriesId', req.query.seriesid)
    .map((r) => ({ ...r, TeamImage: imageOf(r.TeamName), Url: baseOf(req) + 'teams/' }));
  res.json(wrap('pointsst', rows, data.series.some((s) => same(s.seriesid, req.query.seriesid))));
});

api.get('/upcoming', (req, res) => res.json(wrap('AllMatch',
  data.matches.filter((m) => m.status === 'upcoming').sort((a, b) => a.day - b.day).map((m) => listItem(m, req)), true)));

// Finished matches, latest first; start and end are 1-based and inclusive (1-10, then 11-30, 31-50, ...)
api.get('/results', (req, res) => {
  const start = Math.max(1, parseInt(req.query.start, 10) || 1), end = parseInt(req.query.end, 10) || start + 9;
  const done = data.matches.filter((m) => m.status === 'result').sort((a, b) => b.day - a.day);
  res.json(wrap('AllMatch', done.slice(start - 1, end).map((m) => listItem(m, req)), true));
});

api.get('/rankings', (req, res) => res.json(data.rankings
  .filter((r) => same(r.catname, req.query.catname) && same(r.subcatname, req.query.subcatname)).sort((a, b) => a.rank - b.rank)));

// A new score for a match: merged into its data, then pushed to every client
api.post('/score', (req, res) => {
  const m = req.body && matchOf(req.body.MatchId);
  if (!m) return res.status(404).json({ success: false, msg: 'MatchId names no match' });
  Object.assign(liveOf(m), req.body, { MatchId: m.id });
  if (m.status === 'upcoming') m.status = 'live';
  ios.forEach((io) => io.emit('broadcastScore', m.live));
  res.json({ success: true, msg: 'ok' });
});

app.get('/news/latest', (req, res) => res.json(wrap('NewsList',
  data.news.map(({ day, ...n }) => ({ ...n, PublishedAT: dateOf(day), URLToImage: baseOf(req) + 'img/' + n.URLToImage })), true)));

// Team and other images: a small PNG of one colour taken from the name's hash
const CRC = Array.from({ length: 256 }, (_, n) => { let c = n; for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1; return c >>> 0; });
const crc32 = (buf) => { let c = 0xffffffff; for (const b of buf) c = CRC[(c ^ b) & 0xff] ^ (c >>> 8); return (c ^ 0xffffffff) >>> 0; };
function chunk(type, body) {
  const out = Buffer.alloc(12 + body.length);
  out.writeUInt32BE(body.length, 0);
  out.write(type, 4, 'ascii');
  body.copy(out, 8);
  out.writeUInt32BE(crc32(out.subarray(4, 8 + body.length)), 8 + body.length);
  return out;
}
function solidPng(name, size = 48) {
  let h = 0;
  for (const ch of name) h = (h * 31 + ch.codePointAt(0)) >>> 0;
  const hue = h % 360, f = (n) => { const k = (n + hue / 30) % 12; return Math.round(255 * (0.45 - 0.25 * Math.max(-1, Math.min(k - 3, 9 - k, 1)))); };
  const rgb = [f(0), f(8), f(4)];
  const ihdr = Buffer.alloc(13);
  ihdr.writeUInt32BE(size, 0); ihdr.writeUInt32BE(size, 4); ihdr[8] = 8; ihdr[9] = 2;
  const row = Buffer.from([0, ...Array(size).fill(rgb).flat()]);
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr),
    chunk('IDAT', zlib.deflateSync(Buffer.concat(Array(size).fill(row)))), chunk('IEND', Buffer.alloc(0))]);
}
const image = (req, res) => res.type('png').send(solidPng(req.params.name.replace(/\.[a-z]+$/i, '').toLowerCase()));
app.get('/teams/:name', image);
app.get('/img/:name', image);

// socket.io on each port: CONNECTION_REQUEST is answered with CONNECTION_ESTABLISHED (an object means accepted)
const ios = PORTS.map((port) => {
  const server = http.createServer(app);
  const io = new Server(server, { cors: { origin: '*' } });
  io.on('connection', (socket) => {
    socket.on('CONNECTION_REQUEST', () => socket.emit('CONNECTION_ESTABLISHED',
      { success: true, id: socket.id, live: data.matches.filter((m) => m.status === 'live').map((m) => m.id) }));
  });
  server.listen(port, () => console.log(`stub server on port ${port}`));
  return io;
});
